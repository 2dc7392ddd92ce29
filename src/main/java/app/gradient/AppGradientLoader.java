/*
 * Reads a bundled JSON asset whose top-level keys are package names and decodes the entry for the
 * running app into an AppGradientConfig. loadConfig calls readConfigJson and picks the object
 * stored under context.getPackageName(). It turns that object back into text and decodes it with a
 * kotlinx Json instance set up by FlagsInitializer. Failures are logged rather than thrown:
 * loadConfig returns null, and an unreadable asset becomes "{}", which then takes the no-entry
 * branch.
 */
package app.gradient;

import android.content.Context;
import android.util.Log;

import dev.ai.generator.art.utils.AppGradientConfig;

import java.io.InputStream;

import kotlin.text.Charsets;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AppGradientLoader {
    public final Context context;
    public final Json json;

    public static final LoaderCompanion Companion = new LoaderCompanion();
    private static final String JSON_FILE_NAME = "full-app-gradients-json.json";

    public AppGradientLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The lenient parser ignores unknown keys, so extra fields in an asset entry don't fail
        // decoding.
        this.json = JsonKt.Json(Json.Default, FlagsInitializer.INSTANCE);
    }

    public final AppGradientConfig loadConfig() {
        try {
            String packageName = context.getPackageName();
            String jsonString = readConfigJson();
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has(packageName)) {
                JSONObject appConfig = jsonObject.getJSONObject(packageName);
                String appConfigString = appConfig.toString();
                Intrinsics.checkNotNullExpressionValue(appConfigString, "toString(...)");

                // The org.json object is serialised back to a string because the kotlinx decoder
                // takes text, not a JSONObject.
                return (AppGradientConfig) json.decodeFromString(AppGradientConfig.Companion.serializer(), appConfigString);

            } else {
                Log.w("AppGradientManager", "No configuration found for package: " + packageName);
            }
        } catch (Exception e) {
            Log.e("AppGradientManager", "Error loading app configuration: " + e.getMessage());

        }
        return null;
    }

    public final String readConfigJson() {
        try {
            InputStream inputStream = context.getAssets().open(JSON_FILE_NAME);
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, Charsets.UTF_8);

        } catch (Exception e) {
            Log.e("AppGradientManager", "Error reading JSON file: " + e.getMessage());
            return "{}";
        }
    }
}

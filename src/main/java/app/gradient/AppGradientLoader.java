package app.gradient;

import D6.n_2;

import android.content.Context;
import android.util.Log;

import dev.ai.generator.art.utils.AppGradientConfig;

import java.io.InputStream;

import org.json.JSONObject;

public final class AppGradientLoader {
    public final Context context;
    public final n_2 json;

    public static final LoaderCompanion Companion = new LoaderCompanion();
    private static final String JSON_FILE_NAME = "full-app-gradients-json.json";

    public AppGradientLoader(Context context) {
        e6.i_2.f(context, "context");
        this.context = context;
        this.json = android.support.v4.media.session.a_2.a(FlagsInitializer.INSTANCE);
    }

    public final AppGradientConfig loadConfig() {
        try {
            String packageName = context.getPackageName();
            String jsonString = readConfigJson();
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has(packageName)) {
                JSONObject appConfig = jsonObject.getJSONObject(packageName);
                String appConfigString = appConfig.toString();
                e6.i_2.e(appConfigString, "toString(...)");

                return (AppGradientConfig) json.a(appConfigString, AppGradientConfig.Companion.serializer());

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
            e6.i_2.e(inputStream, "open(...)");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, m6.a_2.a);

        } catch (Exception e) {
            Log.e("AppGradientManager", "Error reading JSON file: " + e.getMessage());
            return "{}";
        }
    }
}

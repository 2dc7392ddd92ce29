/*
 * Static helpers that share plain text. shareToApp maps a short app name to a fixed package and
 * calls sendTextTo, which sends ACTION_SEND either to that package or, for the name "share",
 * through a system chooser. Any other name goes to buildShareTargets, which queries every activity
 * that handles text/plain sends, skips some packages, and builds one LabeledIntent per target with
 * its own MIME type and extras. Each method catches and prints exceptions instead of throwing them
 * to its caller.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Abstract activity base. The TextToSpeech and Hilt holder methods are left to subclasses, and the
 * static helpers need no instance.
 */
public abstract class ShareHelper extends AppCompatActivity
    implements TextToSpeech.OnInitListener, GeneratedComponentManagerHolder
{
    public static void sendTextTo( final Context context, final String packageName,
                            final String text ) {
        // A null packageName makes equals throw NullPointerException, which this outer catch
        // prints.
        try {
            final Intent sendIntent = new Intent();
            sendIntent.setAction( Intent.ACTION_SEND);
            sendIntent.putExtra( Intent.EXTRA_TEXT, text );
            sendIntent.setType("text/plain" );

            try {
                // "share" is a sentinel, not a package: it opens a system chooser instead of
                // targeting one app.
                if (packageName.equals("share")) {
                    context.startActivity( Intent.createChooser( sendIntent, "Share Lune" ) );
                } else {
                    // Any other value pins the intent to that package. If nothing in it handles
                    // the send, startActivity throws ActivityNotFoundException, which is printed
                    // and dropped.
                    int mode = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    sendIntent.addFlags( mode );
                    sendIntent.setPackage( packageName );
                    context.startActivity( sendIntent );
                }
            } catch ( ActivityNotFoundException ex ) {
                ex.printStackTrace();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public static void buildShareTargets( final Context context, final String text ) {
        try {
            context.getResources();
            final Intent sendIntent = new Intent( Intent.ACTION_SEND);
            sendIntent.setType("text/plain" );
            PackageManager pm = context.getPackageManager();

            // With flags 0, matching activities that lack the DEFAULT category are returned as
            // well.
            final List< ResolveInfo > resInfo = pm.queryIntentActivities( sendIntent, 0 );
            List< LabeledIntent > intentList = new ArrayList<>();
            for ( int i = 0; i < resInfo.size(); i++ ) {
                ResolveInfo ri = resInfo.get( i );
                String packageName = ri.activityInfo.packageName;

                // These are substring tests, so any package whose name merely contains one of
                // these words is skipped.
                if ( packageName.contains("riatech") || packageName.contains("translate")
                        || packageName.contains("nfc") ) {
                    continue;
                }
                // An explicit component ties each intent, and its label and icon, to exactly one
                // activity.
                Intent intent = new Intent();
                intent.setComponent( new ComponentName( packageName, ri.activityInfo.name ));
                intent.setAction( Intent.ACTION_SEND );
                // Social targets get text/plain. Mail packages get message/rfc822 plus a fixed
                // subject, and every other target gets text/plain with the text.
                if ( packageName.contains( "facebook" ) || packageName.contains( "twitter" ) ) {
                    intent.setType( "text/plain" );
                    intent.putExtra( Intent.EXTRA_TEXT, text );
                } else if ( packageName.contains( "android.apps.inbox" ) || packageName.contains( "android.gm" ) ) {
                    intent.setAction( Intent.ACTION_SEND );
                    intent.putExtra( Intent.EXTRA_TEXT, text );
                    intent.putExtra( Intent.EXTRA_SUBJECT, "Check out this app" );
                    intent.setType( "message/rfc822" );
                } else {
                    try {
                        intent.setType( "text/plain" );
                    } catch ( Exception ex ) {
                        intent.setType( "text/plain" );
                        ex.printStackTrace();
                    }
                    intent.putExtra( Intent.EXTRA_TEXT, text );
                }
                if ( packageName.contains("bluetooth") ) {
                    // Bluetooth targets go to index 0, so the last one found ends up first.
                    intentList.add( 0, new LabeledIntent( intent, packageName, ri.loadLabel( pm ), ri.icon ) );
                } else if ( ( intentList.size() > 0 && packageName.contains( "messaging" ) )
                        || packageName.contains( "whatsapp" )
                        || packageName.contains( "android.talk" )
                        || packageName.contains( "com.facebook.orca" )
                        || packageName.contains( "telegram.messenger" )
                        || packageName.contains( "com.bsb.hike" )
                        || packageName.contains( "viber.voip" )
                        || packageName.contains( "com.tencent.mm" )
                        || packageName.contains( "line.android" )
                        || packageName.contains( ".android.talk" ) )
                {
                    // Messaging targets go to index 1, just behind the current first entry, so
                    // each later match pushes earlier ones back.
                    intentList.add( 1, new LabeledIntent( intent, packageName, ri.loadLabel( pm ), ri.icon ) );
                } else  {
                    // All remaining targets are appended in query order.
                    intentList.add( new LabeledIntent( intent, packageName, ri.loadLabel( pm ), ri.icon ) );
                }
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public static void shareToApp( final Context context, final String appName,
                          final String text ) {
        try {
            // Matching is exact and case-sensitive: "WhatsApp" misses "whatsapp" and reaches
            // default. A null appName throws NullPointerException, which the catch below prints.
            switch (appName) {
                case "whatsapp":
                    sendTextTo(context, "com.whatsapp", text);
                    break;
                case "facebook":
                    sendTextTo(context, "com.facebook.katana", text);
                    break;
                case "instagram":
                    sendTextTo(context, "com.instagram.android", text);
                    break;
                case "messenger":
                    sendTextTo(context, "com.facebook.orca", text);
                    break;
                case "line":
                    sendTextTo(context, "jp.naver.line.android", text);
                    break;
                case "wechat":
                    sendTextTo(context, "com.tencent.mm", text);
                    break;
                case "telegram":
                    sendTextTo(context, "org.telegram.messenger", text);
                    break;
                case "viber":
                    sendTextTo(context, "com.viber.voip", text);
                    break;
                case "imo":
                    sendTextTo(context, "com.imo.android.imoim", text);
                    break;
                case "snapchat":
                    sendTextTo(context, "com.snapchat.android", text);
                    break;
                case "hangout":
                    sendTextTo(context, "com.google.android.talk", text);
                    break;
                case "skype":
                    sendTextTo(context, "com.skype.raider", text);
                    break;
                case "BBM":
                    sendTextTo(context, "com.bbm", text);
                    break;
                case "tumbler":
                    sendTextTo(context, "com.tumblr", text);
                    break;
                case "twitter":
                    sendTextTo(context, "com.twitter.android", text);
                    break;
                case "kick":
                    sendTextTo(context, "kik.android", text);
                    break;
                case "pinterest":
                    sendTextTo(context, "com.pinterest", text);
                    break;
                case "vk":
                    sendTextTo(context, "com.vkontakte.android", text);
                    break;
                case "flicker":
                    sendTextTo(context, "com.yahoo.mobile.client.android.flickr", text);
                    break;
                case "plus":
                    sendTextTo(context, "com.google.android.apps.plus", text);
                    break;
                case "gmail":
                    sendTextTo(context, "com.google.android.gm", text);
                    break;
                // "all" and every unmatched name both build the full target list.
                case "all":
                    buildShareTargets(context, text);
                    break;
                default:
                    buildShareTargets(context, text);
                    break;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}

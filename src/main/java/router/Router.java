/*
 * Starts activities by class name from whichever activity registered last. Postcard carries the
 * target name and optional extras and builds the Intent. The activity is held weakly, so a
 * destroyed page is not kept alive, and go does nothing once it has been collected.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Opens pages by url, where the url is the page's class name. Each page registers itself when it
 * is created; requests start from the page registered last.
 */
public class Router {
    private static final Router INSTANCE = new Router();
    public WeakReference<Activity> current = new WeakReference<>(null);

    public static Router instance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Postcard build(String url) {
        return new Postcard(url);
    }

    public class Postcard {
        public final String url;
        public Bundle extras;

        public Postcard(String url) {
            this.url = url;
        }

        public Postcard withBundle(Bundle bundle) {
            this.extras = bundle;
            return this;
        }

        public void go() {
            // Reads the current activity when go is called, not when the postcard was built.
            Activity activity = current.get();
            if (activity != null) {
                activity.startActivity(intent(activity));
            }
        }

        public void forResult(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public Intent intent(Context context) {
            // The url must be a full class name within the context's package.
            Intent intent = new Intent().setClassName(context, url);
            if (extras != null) {
                intent.putExtras(extras);
            }
            return intent;
        }
    }
}

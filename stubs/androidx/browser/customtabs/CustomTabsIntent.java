// Stand-in for androidx.browser's CustomTabsIntent: opens the URL with a plain ACTION_VIEW intent;
// the toolbar settings have no custom tab to style.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {

    private CustomTabsIntent() {
    }

    public void launchUrl(Context context, Uri url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    public static final class Builder {

        public Builder setToolbarColor(int color) {
            return this;
        }

        public Builder setSecondaryToolbarColor(int color) {
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }
}

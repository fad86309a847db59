package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.database.AttributeDao;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.palaeontology.R;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test setup: a fresh process for each test, and following the screens the app starts. */
public final class AppStart {
    private AppStart() {
    }

    /** A new process as the Application starts it: the splash not yet run, no sync done. */
    public static Context freshProcess() throws Exception {
        // Closes the previous test's database before its singleton is dropped, so the next
        // getInstance opens a new one.
        if (DataRepository.getInstance() != null) {
            DataRepository.getInstance().getDatabase().close();
        }
        // Each class must keep a static field named "instance"; otherwise getDeclaredField throws
        // and every test fails here. Setting it to null makes getInstance build afresh.
        for (Class<?> singleton : new Class<?>[]{DataRepository.class, FavoritesManager.class, AttributeDao.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // 0 stands for a splash not yet run, so guarded screens send the user to the splash.
        SplashActivity.launchState = 0;
        GlobalApplication.crossAppDataLoaded = false;
        GlobalApplication.crossAppSyncPending = false;
        GlobalApplication.favouritesSynced = false;
        // A device creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Robolectric ran the Application's start while the last test's singletons were still set.
        RuntimeEnvironment.getApplication().onCreate();
        return RuntimeEnvironment.getApplication();
    }

    /** As freshProcess, then the splash marked as run, so screens can be started directly. */
    public static Context afterSplash() throws Exception {
        Context context = freshProcess();
        SplashActivity.launchState = 1;
        return context;
    }

    /** Taps Buy on the offer once its SKU list has come (2 s after opening). */
    public static void tapBuy(PremiumActivity premium) {
        // Three seconds is past the two the SKU list takes to arrive, so Buy has an offer to act
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The Buy text follows the offer's message.
        ((ViewGroup) premium.findViewById(R.id.premium_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the user premium as a purchase does: the billing stand-in sells once, and Buy is tapped on the offer. */
    public static void buyPremium() {
        // Set before the screen is built, so the purchase the tap starts gets 0, the billing
        // library's OK code.
        BillingClient.setPurchaseResponse(0);
        tapBuy(Robolectric.buildActivity(PremiumActivity.class).setup().get());
    }

    /** Builds the screen that `from` started last, after checking it is `screen`. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees the next start. A
        // different screen fails with both class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first view of the type in the screen, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition also checks for a ViewGroup, so a plain view just ends the search
        // there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while background threads finish their work. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s. It returns even if the condition never held, so
        // the caller must still assert it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever the last background work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

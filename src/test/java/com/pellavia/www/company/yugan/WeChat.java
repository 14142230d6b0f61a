/*
 * Plays WeChat's role in tests. The caller fills a Bundle, and the SDK's message token is added to
 * it. The Open SDK's own sender then starts the given activity in this app, and Robolectric builds
 * that activity from the recorded Intent.
 */
package com.pellavia.www.company.yugan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat as the host: sends a message with the SDK's own sender and starts the activity with that Intent. */
public final class WeChat {

    public static <T extends Activity> T deliver(Class<T> activity, Consumer<Bundle> message) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = activity.getName();
        args.bundle = new Bundle();
        message.accept(args.bundle);
        // This is added after the caller fills the bundle, so the caller cannot overwrite the
        // token.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // Robolectric records the started Intent instead of launching it, and
        // getNextStartedActivity removes it from that queue.
        return Robolectric.buildActivity(activity, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}

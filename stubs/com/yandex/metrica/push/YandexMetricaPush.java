// Stand-in for AppMetrica Push (com.yandex.android:mobmetricapushlib): records the call with
// android.util.Log and registers for nothing.
package com.yandex.metrica.push;

import android.content.Context;
import android.util.Log;

public final class YandexMetricaPush {

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
        Log.d("YandexMetricaPush", "init");
    }
}

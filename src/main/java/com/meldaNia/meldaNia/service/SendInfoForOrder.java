/*
 * An activity that collects a phone number and submits it as an order lead through a Retrofit GET.
 * onCreate wires the views and logs whether the user arrived from a push or from inside the app,
 * based on intent extras. One button checks the number and calls sendLead; the other returns to
 * MainMenu. sendLead builds the lead URL from the offer ID, country code, locale and source, logs
 * purchase events to Firebase Analytics and Yandex Metrica, and enqueues the request on the
 * main-thread executor.
 */
package com.meldaNia.meldaNia.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.Message;
import com.meldaNia.meldaNia.MessageApi;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SendInfoForOrder extends AppCompatActivity {


    String phoneNumber;
    /**
     * onCreate overwrites both transition fields with intent extras before anything reads them,
     * and they become null when an extra is absent, so their initial values are never used.
     */
    String transition_fromPush_toOrder = "";
    String transition_fromApp_toOrder = " ";
    String locale;
    String url;
    /**
     * Defaults to 0 when the launching intent has no "offer_id" extra.
     */
    int offerID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.send_info_for_order);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        locale = getString(R.string.locale);

        thanksView = findViewById(R.id.CALLOPERATOR);
        sendphoneView = findViewById(R.id.GetNumberPhone);
        codeLand = findViewById(R.id.textView13);
        // A char concatenated with a String gives a String, so the label reads "+" followed by the
        // code_of_country resource.
        codeLand.setText('+' + getString(R.string.code_of_country));
        okBtn = findViewById(R.id.THX);
        confermare = findViewById(R.id.ConfemareNumber);
        enterPhoneNumber = findViewById(R.id.urPhone);

        // Replaces the password masking with a transformation that leaves typed text visible.
        enterPhoneNumber.setTransformationMethod(new NumericKeyBoardTransformationMethod());

        offerID = getIntent().getIntExtra("offer_id", 0);

        transition_fromPush_toOrder = getIntent().getStringExtra("transition_fromPush_toOrder");
        transition_fromApp_toOrder = getIntent().getStringExtra("transition_fromApp_toOrder");

        // A non-empty push extra marks an arrival from a notification and also counts an AppsFlyer
        // ad click. Both extras may be set, in which case both events are logged.
        if (transition_fromPush_toOrder != null && !transition_fromPush_toOrder.isEmpty()) {
            Bundle transition_goFromPush_toOrder = new Bundle();
            transition_goFromPush_toOrder.putInt("transition_fromPush_toOrder", 1);
            mFirebaseAnalytics.logEvent("transition_fromPush_toOrder", transition_goFromPush_toOrder);
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_adrev_ad_type", "Banner");
            AppsFlyerLib.getInstance().trackEvent(this, "af_ad_click", eventValue);

        }

        if (transition_fromApp_toOrder != null && !transition_fromApp_toOrder.isEmpty()) {
            Bundle order_fromApp = new Bundle();
            order_fromApp.putInt("transition_fromApp_toOrder", 1);
            mFirebaseAnalytics.logEvent("transition_fromApp_toOrder", order_fromApp);
        }

        confermare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input shows the same toast as a number that is too short.
                if (!enterPhoneNumber.getText().toString().isEmpty()) {

                    phoneNumber = enterPhoneNumber.getText().toString();

                    // The AppsFlyer click event is sent on every non-empty attempt, even when the
                    // length check below rejects the number.
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("af_adrev_ad_type", "Banner");
                    AppsFlyerLib.getInstance().trackEvent(SendInfoForOrder.this, "af_ad_click", eventValue);

                    // At least 5 characters are required: "1234" is rejected and "12345" is sent.
                    // No other format check is made here.
                    if (enterPhoneNumber.getText().length() < 5) {

                        Toast.makeText(SendInfoForOrder.this, getString(R.string.needsphonenumber), Toast.LENGTH_LONG).show();

                    } else {

                        sendLead(enterPhoneNumber.getText().toString(), "Noname");
                        sendphoneView.setVisibility(View.GONE);
                        thanksView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(SendInfoForOrder.this, getString(R.string.needsphonenumber), Toast.LENGTH_LONG).show();
                }
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendInfoForOrder.this, MainMenu.class);
                // CLEAR_TOP removes activities above an existing MainMenu in the task, and
                // finish() also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Activ", "Product");
                startActivity(intent);
                finish();
            }
        });


    }

    TextView codeLand;
    EditText enterPhoneNumber;
    CardView thanksView;
    CardView sendphoneView;
    Button okBtn;
    Button confermare;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sent unencoded as the lead's name parameter.
     */
    String name = "appdrprost";

    /**
     * Percent-encodes a query value, so "+12 345" becomes "%2B12+345". UTF-8 is a charset every
     * Java platform must support, so the checked exception is only rethrown as unchecked.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


    private void sendLead(String phone, String userName) {

        // The base URL can be overridden with the lead.base.url system property. It is
        // concatenated directly with "v1/new-lead", so it needs a trailing '/'.
        String leadHost = System.getProperty("lead.base.url", "https://api.webvork.com/");
        // The main-thread callback executor lets onResponse and onFailure change views and show
        // toasts directly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(leadHost)
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MessageApi messageApi = retrofit.create(MessageApi.class);


        // Push arrivals add utm_campaign=push. If both extras are set, the app branch runs second
        // and its URL is the one sent, though both sets of events are logged. If neither is set,
        // url keeps its previous value, which is null on the first send.
        if (transition_fromPush_toOrder != null && !transition_fromPush_toOrder.isEmpty()) {
            // The phone parameter is the country code followed by the typed number, so code 12 and
            // 34567 give "1234567". Only this parameter is encoded.
            url = leadHost + "v1/new-lead?token=YOUR_API_TOKEN&ip=203.0.113.10&offer_id=" + offerID + "&name=" + name + "&phone=" + encodeParam(getString(R.string.code_of_country) + phone) + "&country=" + locale + "&utm_medium=drprostapp_android&utm_campaign=push";

            Bundle buyfromPush = new Bundle();
            buyfromPush.putInt("buy_fromPush", 1);
            mFirebaseAnalytics.logEvent("buy_fromPush", buyfromPush);
            YandexMetrica.reportEvent("buy_fromPush");

            Bundle newOrder = new Bundle();
            newOrder.putInt("New_Order", 1);
            mFirebaseAnalytics.logEvent("New_Order", newOrder);
            YandexMetrica.reportEvent("New_Order");


        }

        if (transition_fromApp_toOrder != null && !transition_fromApp_toOrder.isEmpty()) {
            url = leadHost + "v1/new-lead?token=YOUR_API_TOKEN&ip=203.0.113.10&offer_id=" + offerID + "&name=" + name + "&phone=" + encodeParam(getString(R.string.code_of_country) + phone) + "&country=" + locale + "&utm_medium=drprostapp_android";

            Bundle buyfromApp = new Bundle();
            buyfromApp.putInt("buy_fromApp", 1);
            mFirebaseAnalytics.logEvent("buy_fromApp", buyfromApp);
            YandexMetrica.reportEvent("buy_fromApp");

            Bundle newOrder = new Bundle();
            newOrder.putInt("New_Order", 1);
            mFirebaseAnalytics.logEvent("New_Order", newOrder);
            YandexMetrica.reportEvent("New_Order");

        }

        // Sent asynchronously. The thank-you card is already showing; a failure brings the phone
        // card back so the number can be sent again.
        Call<Message> call = messageApi.newLead(url);

        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {

                if (response.isSuccessful() && response.body() != null) {

                    String messageReceived = response.body().status;


                }
                // An HTTP error status such as 500 reaches onResponse rather than onFailure. It is
                // routed to onFailure here with the status message, which gives the same card swap
                // and toast as a network error.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException(response.message()));
                }

            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                // Restores the phone card hidden by the click handler. The typed number stays in
                // the field, so it can be sent again.
                thanksView.setVisibility(View.GONE);
                sendphoneView.setVisibility(View.VISIBLE);
                Toast.makeText(SendInfoForOrder.this, getString(R.string.order_not_sent), Toast.LENGTH_LONG).show();
            }
        });


    }

}

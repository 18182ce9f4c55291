/*
 * Shows a subscription screen whose title, plan cards and info lines come from a JSON file
 * downloaded from Firebase Storage, and sells one of three Google Play subscriptions. onCreate
 * wires the views, starts the download (getConfigFromFirebase, then parseJson, then
 * applySubsConfig, which fills both adapters and the title) and connects the BillingClient. Once
 * connected, loadAllSubPackage fills skuDetailsList. The adapter stores the tapped card in the
 * "bill_sub" preferences as sub_index and calls fillEditText to reveal the toolbar, and either buy
 * button maps sub_index to an index into skuDetailsList and launches the purchase flow. Finished
 * purchases come back through the purchases listener, which acknowledges them and writes sub_yes
 * and date_end to the same preferences.
 */
package com.meldaNia.meldaNia.ui.subscription;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionActivity extends AppCompatActivity
        implements FillEditText, View.OnClickListener {

    /**
     * Download cap for the config file: 1024 * 1024 = 1,048,576 bytes. A larger file makes
     * getBytes fail instead of being read.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    StorageReference configSubReference;
    /**
     * The "bill_sub" preferences, shared with SubscriptionAdapter, which writes sub_index. This
     * class reads sub_index and writes sub_yes, date_end and configsub.
     */
    SharedPreferences sPref;
    FirebaseStorage storage;
    SubscriptionAdapter subAdapter;
    InfoSubAdapter infoAdapter;
    Toolbar toolbar;
    Button subsStart;
    Button subBtn;
    Button closeBtn;
    TextView policy;
    TextView policyTwo;
    TextView unsubBtn;
    TextView mainTitle;
    RecyclerView subList;
    RecyclerView infoList;
    ArrayList subsList = new ArrayList();
    public SubsListConfig config;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Last value the adapter passed through fillEditText, which is the tapped card's id plus one.
     */
    int indexSub;
    /**
     * Index into skuDetailsList chosen by the last buy-button tap. The purchases listener also
     * reads it to pick the term added to the purchase time, so it is set before any purchase from
     * this screen completes.
     */
    int pos;
    BillingClient billingClient;
    /**
     * Filled asynchronously by loadAllSubPackage after the billing connection is ready. Both buy
     * buttons index into it.
     */
    List<SkuDetails> skuDetailsList;
    String viewActitvity;

    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;

    /**
     * Callback from SubscriptionAdapter when a card is tapped. It receives card id + 1, so any id
     * of zero or more makes the toolbar that onCreate hid visible again.
     */
    @Override
    public void fillEditText(int indexSub) {
        this.indexSub = indexSub;
        if (indexSub > 0) toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.subscription_layout);
        sPref = getSharedPreferences("bill_sub", MODE_PRIVATE);
        storage = FirebaseStorage.getInstance();

        viewActitvity = getIntent().getStringExtra("View");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolbar_down);
        subsStart = findViewById(R.id.blue_btn_bill_two);
        policy = findViewById(R.id.policy_text);
        policyTwo = findViewById(R.id.policy_text_two);
        closeBtn = findViewById(R.id.close_btn);
        subBtn = findViewById(R.id.blue_btn_bill);
        unsubBtn = findViewById(R.id.unsub_text);
        mainTitle = findViewById(R.id.main_title);
        subList = findViewById(R.id.list_sub);
        infoList = findViewById(R.id.list_info);
        // Hidden until a card is chosen; fillEditText shows it again.
        toolbar.setVisibility(View.GONE);
        // The download listener is registered without an executor, so it runs on the main thread
        // after onCreate returns. By then the adapters created below exist when applySubsConfig
        // uses them.
        getConfigFromFirebase();


        infoList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with empty lists; applySubsConfig swaps in the downloaded ones.
        infoAdapter = new InfoSubAdapter(this, new ArrayList<>());
        infoList.setAdapter(infoAdapter);

        subList.setLayoutManager(new LinearLayoutManager(this));
        subAdapter = new SubscriptionAdapter(this, new ArrayList<>());
        subList.setAdapter(subAdapter);

        // Receives the outcome of every launched purchase flow, as opposed to the immediate launch
        // code checked in the button handlers.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                // Only a successful result with a non-null list is processed. Cancellations and
                // errors just log the response code.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase purchase : list) {
                        // Acknowledges first, which may write sub_yes = 1. The write of 2 below is
                        // applied later, so after a new purchase sub_yes ends at 2.
                        handleSubAlreadyPurchase(purchase);

                        Date date = new Date(purchase.getPurchaseTime());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date); // parses a Date into a Calendar

                        // pos is the index set by the last buy tap: 0 adds one year, 1 adds six
                        // months and 2 adds one month, the same order as the IDs requested in
                        // loadAllSubPackage. Example: pos 1 moves the purchase time six months
                        // forward. Any other pos leaves the purchase time unchanged.
                        switch (pos) {
                            case 2:
                                calendar.add(Calendar.MONTH, 1);
                                break;
                            case 1:
                                calendar.add(Calendar.MONTH, 6);
                                break;
                            case 0:
                                calendar.add(Calendar.YEAR, 1);
                                break;
                        }
                        // End of the paid term in epoch milliseconds. It is saved as date_end
                        // together with sub_yes = 2.
                        long milliseconds = calendar.getTimeInMillis();
                        SharedPreferences.Editor editor = sPref.edit();
                        editor.putInt("sub_yes", 2);
                        editor.putLong("date_end", milliseconds); // сохраняем в настройках дату окончания
                        editor.apply();
                    }
                }
                else Log.d("ERROR", String.valueOf(billingResult.getResponseCode()));
            }
        };

        // Runs after acknowledgePurchase. Only on success does it open MainMenu, with the same
        // "Activ" extra the close button uses.
        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("ContentValues", "acknowledgePurchase: " +
                            billingResult.getResponseCode() + " " +
                            billingResult.getDebugMessage());

                    Intent intent = new Intent(SubscriptionActivity.this, MainMenu.class);
                    intent.putExtra("Activ", "TEST");
                    startActivity(intent);
                }
            }
        };

        // enablePendingPurchases lets pending purchases reach the listener;
        // handleSubAlreadyPurchase acts only on PURCHASED ones.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // выполнение подключения к Google Play
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("ERROR", "onBillingSetupFinished: " + billingResult.getResponseCode());
                    // The callback ignores its result code and purchase list and only triggers
                    // loading of the SKU details. As a result, the details load only after a
                    // successful connection.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                                             @NonNull List<Purchase> list) {
                            // метод загрузки всех подпесок
                            loadAllSubPackage();
                        }
                    });
                }
                else Log.d("ERROR", "onBillingSetupFinished: " + billingResult.getResponseCode());
            }

            // Only logs; no reconnection is attempted here.
            @Override
            public void onBillingServiceDisconnected() {
                Log.d("ERROR", "onBillingServiceDisconnected: ");
            }
        });

        // Reports the close to Firebase Analytics and AppMetrica before opening MainMenu.
        closeBtn.setOnClickListener(view -> {
            Bundle params = new Bundle();
            params.putString("sub", "closed_subscription");
            mFirebaseAnalytics.logEvent("closed_subscription", params);
            YandexMetrica.reportEvent("closed_subscription");
            Intent intent = new Intent(SubscriptionActivity.this, MainMenu.class);
            intent.putExtra("Activ", "TEST");
            startActivity(intent);
        });




        // Both policy texts open the same PolicyActivity.
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity.this,
                        PolicyActivity.class);
                startActivity(intent);
            }
        });



        policyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity.this,
                        PolicyActivity.class);
                startActivity(intent);
            }
        });

        unsubBtn.setOnClickListener(view -> {
        });

        // sub_index holds the card position + 1 written by the adapter, defaulting to 0. It is
        // mapped to a skuDetailsList index: 1→0, 3→1, 2→2, and any other value, such as the
        // default 0, stays as is. Example: tapping the third card stores 3, so pos becomes 1 and
        // the second SkuDetails is offered.
        subsStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = sPref.getInt("sub_index", 0);

                if (pos == 1) pos = 0;
                else if (pos == 3) pos = 1;
                else if (pos == 2) pos = 2;

                // Requires skuDetailsList to have been loaded and to hold an entry at pos.
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().
                        setSkuDetails(skuDetailsList.get(pos)).build();

                // покупка подписки
                int billingResponseCode = billingClient.launchBillingFlow(com.meldaNia
                        .meldaNia.ui.subscription.SubscriptionActivity.this,
                        billingFlowParams).getResponseCode();
                // This code only tells whether the flow could start; the purchase result arrives
                // in onPurchasesUpdated. Only BILLING_UNAVAILABLE acts, by closing the connection.
                // The other codes log or do nothing.
                switch (billingResponseCode) {
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                        Log.d("ERROR16", "SERVICE_TIMEOUT");
                        break;
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                        Log.d("ERROR13", "FEATURE_NOT_SUPPORTED");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                        Log.d("ERROR15", "SERVICE_DISCONNECTED");
                        break;
                    case BillingClient.BillingResponseCode.OK:
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                        Log.d("ERROR14", "ITEM_ALREADY_OWNED");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                        Log.d("ERROR17", "ITEM_UNAVAILABLE");
                        break;
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                        Log.d("ERROR11", "BILLING_UNAVAILABLE");
                        billingClient.endConnection();
                        break;
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                        Log.d("ERROR12", "DEVELOPER_ERROR");
                        break;
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        break;
                }
            }
        });


        // Second buy button with the same sub_index mapping and launch as subsStart.
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = sPref.getInt("sub_index", 0);

                if (pos == 1) pos = 0;
                else if (pos == 3) pos = 1;
                else if (pos == 2) pos = 2;

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().
                        setSkuDetails(skuDetailsList.get(pos)).build();

                // покупка подписки
                int billingResponseCode = billingClient.launchBillingFlow(com.meldaNia
                        .meldaNia.ui.subscription.SubscriptionActivity.this,
                        billingFlowParams).getResponseCode();
                // Same handling of launch codes as the first button: BILLING_UNAVAILABLE ends the
                // connection, and the rest only log or are ignored.
                switch (billingResponseCode) {
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                        Log.d("ERROR16", "SERVICE_TIMEOUT");
                        break;
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                        Log.d("ERROR13", "FEATURE_NOT_SUPPORTED");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                        Log.d("ERROR15", "SERVICE_DISCONNECTED");
                        break;
                    case BillingClient.BillingResponseCode.OK:
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                        Log.d("ERROR14", "ITEM_ALREADY_OWNED");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                        Log.d("ERROR17", "ITEM_UNAVAILABLE");
                        break;
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                        Log.d("ERROR11", "BILLING_UNAVAILABLE");
                        billingClient.endConnection();
                        break;
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                        Log.d("ERROR12", "DEVELOPER_ERROR");
                        break;
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        break;
                }
            }
        });
    }

    // SUB metod
    // метод загрузки всех подписке
    private void loadAllSubPackage() {
        // Queries only while connected; otherwise skuDetailsList keeps its previous value.
        if (billingClient.isReady()) {

            // выполнение запроса о пакете подписки на все установленные ID
            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().
                    setSkusList(Arrays.asList("dr_prost_12_months",
                            "dr_prost_6_months",
                            "dr_prost_1_month")).
                    setType(BillingClient.SkuType.SUBS).build();

            // The buy buttons and the term switch treat index 0, 1 and 2 of the returned list as
            // the 12-, 6- and 1-month plans requested here.
            billingClient.querySkuDetailsAsync(skuDetailsParams,
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                         @Nullable List<SkuDetails> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                System.out.println("LIST SKU = " + list);
                                // Replaces the whole list on success. On failure the earlier value
                                // stays.
                                skuDetailsList = list;
                            }
                            else Log.d("ERROR", "onSkuDetailsResponse: " + billingResult.getResponseCode());
                        }
                    });
        }
        else Log.d("ERROR", "loadAllSubPackage: Billing cliente not ready");
    }

    // обработчик для подписки
    private void handleSubAlreadyPurchase(Purchase purchase) {
        // Only PURCHASED purchases are handled. Pending ones get no action here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            Log.d("ERROR", "handleSubAlreadyPurchase: ");

            // если покупка не подтверждена, подтверждаем её
            if (!purchase.isAcknowledged()) {
                Log.d("ERROR", "handleSubAlreadyPurchase: ");
                // Google Play refunds a new purchase that is not acknowledged within three days.
                // sub_yes = 1 is written as soon as the request is sent, before its result is
                // known.
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().
                        setPurchaseToken(purchase.getPurchaseToken()).build();

                // The result goes to acknowledgePurchaseResponseListener, which opens MainMenu on
                // success.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

                SharedPreferences.Editor editor = sPref.edit();
                editor.putInt("sub_yes", 1);
                editor.apply();

            }
            else Log.d("ERROR", "handleSubAlreadyPurchase: ");
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE)
            Log.d("ERROR", "handleSubAlreadyPurchase: ");
    }


    /**
     * Downloads the JSON named by the config_subs string resource, caches the raw text under
     * configsub, then parses and applies it. A failure only prints the stack trace, so the lists
     * stay empty and the title stays as the layout sets it.
     */
    public void getConfigFromFirebase() {
        configSubReference = storage.getReferenceFromUrl(getString(R.string.config_subs));
        configSubReference.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String json = new String(bytes);
                SharedPreferences.Editor editor = sPref.edit();
                editor.putString("configsub", json);
                // commit writes synchronously, so the cached text is saved before parsing starts.
                editor.commit();
                config = parseJson(json);
                applySubsConfig(config);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                exception.printStackTrace();
            }
        });
    }


    /**
     * Expects a "title" string, a "subs" array of card objects and an "information" array of
     * objects with an "info" string. A missing key throws JSONException, which is caught. Because
     * subsList and information are assigned only after both loops finish, a failure leaves them as
     * a new SubsListConfig holds them, while title may already be set.
     */
    private SubsListConfig parseJson(String json) {
        SubsListConfig config = new SubsListConfig();
        try {
            JSONObject jsn = new JSONObject(json);
            config.title = jsn.getString("title");
            List<SubscriptionConfig> subsList = new ArrayList<>();
            JSONArray jsaSubs = jsn.getJSONArray("subs");
            for (int i = 0; i < jsaSubs.length(); i++) {
                JSONObject jsSub = (JSONObject) jsaSubs.get(i);
                SubscriptionConfig subConfig = new SubscriptionConfig();
                subConfig.id = jsSub.getInt("id");
                subConfig.discount = jsSub.getString("discount");
                subConfig.monthsTextOne = jsSub.getString("months");
                subConfig.durationTextOne = jsSub.getString("dayOne"); //1 month
                subConfig.durationTextTwo = jsSub.getString("dayTwo");
                // The keys cross over: "priceTwo" feeds the per-day price and "priceOne" feeds
                // priceMonth.
                subConfig.priceDay = jsSub.getString("priceTwo"); //day price
                subConfig.priceMonth = jsSub.getString("priceOne"); //month price
                subConfig.backgroundImg = jsSub.getString("img");
                subConfig.pointBtn = jsSub.getString("pointBtn");
                subConfig.pointBtnTrue = jsSub.getString("point_true");
                subsList.add(subConfig);
            }
            List<InfoSub> desc = new ArrayList<>();
            JSONArray jsaInfo = jsn.getJSONArray("information");
            for (int j = 0; j < jsaInfo.length(); j++) {
                JSONObject jsInfoSub = (JSONObject) jsaInfo.get(j);
                InfoSub infosub = new InfoSub();
                infosub.textInfo = jsInfoSub.getString("info");
                desc.add(infosub);
            }
            config.subsList = subsList;
            config.information = desc;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Hands the parsed lists to the adapters by reference, then redraws both lists and sets the
     * title.
     */
    private void applySubsConfig(SubsListConfig config) {
        subAdapter.subs = config.subsList;
        subAdapter.notifyDataSetChanged();
        infoAdapter.desc = config.information;
        infoAdapter.notifyDataSetChanged();
        mainTitle.setText(config.title);
    }

    /**
     * Opens PolicyActivity for either policy text id, the same target the per-view listeners in
     * onCreate use.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.policy_text:
                Intent intent = new Intent(com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity.this,
                        PolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.policy_text_two:
                intent = new Intent(com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity.this,
                        PolicyActivity.class);
                startActivity(intent);
                break;
        }
    }
}

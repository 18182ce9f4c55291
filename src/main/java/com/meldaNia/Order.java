/*
 * Shows an offer page and, when the user orders, sends a lead with their phone number. Pressing
 * Ordina hides the page, sets phoneCard and reads the signed-in user's record from Firebase. A
 * stored number containing "+" is sent straight to sendLead. Otherwise the phone card appears, and
 * on the NewDatabase path the phone-number hint picker is also launched. A number chosen in the
 * picker or typed in is written by AddPhoneToDataBase, which then sends the lead. fid,
 * phoneNumber, Name and the view fields are shared across these callbacks, so Ordina must run
 * before any number is confirmed.
 */
package com.meldaNia;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.Message;
import com.meldaNia.meldaNia.MessageApi;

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

/**
 * Shows the page from the "URL" extra in a WebView, then gets the user's phone number and sends it
 * with a name to the lead endpoint in sendLead.
 */
public class Order extends AppCompatActivity {
    WebView webView ;
    private FirebaseAnalytics mFirebaseAnalytics;
    private final static int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    private Uri mCapturedImageURI = null;
    private ValueCallback<Uri[]> mFilePathCallback;
    String url;
    String Name;
    String fid;
    DatabaseReference NewDatabase;
    private String mCameraPhotoPath;
    ProgressBar progressBar;
    Button Ordina;
    DatabaseReference GetMyPhone;
    CardView phoneCard,CallOperator;
    EditText EnterPhoneNumber;
    String phoneNumber;
    String Casino = "Casino";
    Boolean userFromnewDatabase = false;
    /**
     * Both transition fields are overwritten in onCreate by getStringExtra, so these initial
     * values are replaced, with null if the extra is absent.
     */
    String transition_fromPush_toOrder = "";
    String transition_fromApp_toOrder = " ";
    /**
     * Taken from the "offer_id" extra, defaulting to 5, and placed in the lead query.
     */
    int offer_id;
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    String storedPhone;
    /**
     * Set to true only when NewDatabse finds a stored number containing "+".
     */
    Boolean Telephonehere = false;










    /**
     * Request code that onActivityResult uses to recognise the hint picker's result.
     */
    private static final int PHONE_NUMBER_HINT=100;
    private static final String TAG="MainActivity";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==PHONE_NUMBER_HINT){
            if(resultCode==RESULT_OK){
                // data is read only when the result is RESULT_OK, so a cancelled picker leaves the
                // phone card shown for typing.
                Credential credential= data.getParcelableExtra(Credential.EXTRA_KEY);
                phoneNumber = credential.getId();
                 // Drops the first character of the credential id, so "+391234" becomes "391234";
                 // AddPhoneToDataBase adds the "+" back when storing it.
                 phoneNumber = phoneNumber.substring(1,phoneNumber.length());
                EnterPhoneNumber.setText(phoneNumber);
                // fid is already set, because the picker is launched only from NewDatabse, which
                // runs after GetFirebaseData assigns fid.
                AddPhoneToDataBase();
                webView.setVisibility(View.INVISIBLE);
                Ordina.setVisibility(View.INVISIBLE);
                CallOperator.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                EnterPhoneNumber.setText(phoneNumber);
            }
        }
    }
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        webView=findViewById(R.id.F);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

          Button ConfemareNumber = findViewById(R.id.ConfemareNumber);
          EnterPhoneNumber = findViewById(R.id.urPhone);


          ConfemareNumber.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Only emptiness is checked. The typed text is stored with a "+" in front, so it
                  // is expected without one.
                  if(!EnterPhoneNumber.getText().toString().isEmpty()){
                      phoneNumber=EnterPhoneNumber.getText().toString();
                      Map<String, Object> eventValue = new HashMap<String, Object>();
                      eventValue.put("af_adrev_ad_type", "Banner");
                      AppsFlyerLib.getInstance().trackEvent(Order.this, "af_ad_click", eventValue);
                      AddPhoneToDataBase();
                      webView.setVisibility(View.INVISIBLE);
                      Ordina.setVisibility(View.INVISIBLE);
                      CallOperator.setVisibility(View.VISIBLE);
                      progressBar.setVisibility(View.INVISIBLE);
                  }else {
                      Toast.makeText(Order.this, "Inserisci il numero di telefono", Toast.LENGTH_LONG).show();
                  }
              }
          });
        webView.getSettings();
        Intent intent = getIntent();
        url = intent.getStringExtra("URL");
        // A missing extra yields 5 rather than failing.
        offer_id = intent.getIntExtra("offer_id", 5);
        // Either value may be null; sendLead checks for null before calling isEmpty.
        transition_fromPush_toOrder = intent.getStringExtra("transition_fromPush_toOrder");
        transition_fromApp_toOrder = intent.getStringExtra("transition_fromApp_toOrder");
        progressBar=findViewById(R.id.progressBar);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the listener set above with one that does not report to AppsFlyer
        setConfirmListener();

        // These are looked up after the confirm listeners are attached. That works because the
        // listeners read the fields only when clicked.
        CallOperator = findViewById(R.id.CALLOPERATOR);
        Ordina = findViewById(R.id.ordina2);

        Ordina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneCard is first assigned here, so the database callbacks that show
                // or hide it expect Ordina to have been pressed.
                phoneCard = findViewById(R.id.GetNumberPhone);
                webView.setVisibility(View.INVISIBLE);

                // Pressing Ordina again calls setOnClickListener again, which replaces the earlier
                // listener, so THX keeps a single handler.
                Button THX = findViewById(R.id.THX);
                  THX.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          Bundle params = new Bundle();
                          params.putInt("NewOrder", 1);
                          mFirebaseAnalytics.logEvent("New_Order", params);
                          Map<String, Object> eventValue = new HashMap<String, Object>();
                              eventValue.put("af_adrev_ad_type", "Banner");
                              AppsFlyerLib.getInstance().trackEvent(Order.this, "af_ad_click", eventValue);

                          Intent intent = new Intent(Order.this,MainMenu.class);
                          // With CLEAR_TOP, an existing MainMenu in the task is brought forward
                          // and the activities above it are cleared. The "Activ" extra tells it to
                          // show "Product".
                          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                          intent.putExtra("Activ", "Product");
                          startActivity(intent);
                          finish();
                      }
                  });

                  // Starts the asynchronous lookup; the views for the next step are switched in
                  // its callbacks.
                  GetFirebaseData();

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from handling it elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, so the bar is hidden after the first load and
                // stays hidden.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        webView.loadUrl(url);


    }
    private void setConfirmListener() {
        // Fetches the same analytics instance that onCreate already stored.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Button ConfemareNumber = findViewById(R.id.ConfemareNumber);
        ConfemareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!EnterPhoneNumber.getText().toString().isEmpty()){
                phoneNumber=EnterPhoneNumber.getText().toString();
                // AddPhoneToDataBase writes under fid and its callback hides phoneCard, so a
                // confirm press only works once Ordina has set both.
                AddPhoneToDataBase();
                webView.setVisibility(View.INVISIBLE);
                Ordina.setVisibility(View.INVISIBLE);
                CallOperator.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                }else {
                    Toast.makeText(Order.this, "Inserisci il numero di telefono", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Both values are URL-encoded, so a "+" in the phone number is sent as "%2B".
     */
    private void sendLead(String phone,String name){
         // The base address can be replaced by the "lead.base.url" system property, with the
         // built-in address as the default.
         String leadHost = System.getProperty("lead.base.url", "https://api.webvork.com/");
         Retrofit retrofit = new Retrofit.Builder().baseUrl(leadHost)
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MessageApi messageApi = retrofit.create(MessageApi.class);
        // The full request address is built here. "phone=+" puts a literal "+" before the encoded
        // number, so "+391234" gives "phone=+%2B391234". A name of "Noname" is sent unchanged.
        Call<Message> call = messageApi.newLead(leadHost + "v1/new-lead?token=YOUR_API_TOKEN&ip=203.0.113.1&offer_id="+offer_id+"&name="+encodeQueryValue(name)+"&phone=+"+encodeQueryValue(phone)+"&country=IT&utm_medium=drprostapp");
        // Set from the caller's extra in onCreate; null when the caller sent none.
        if (transition_fromPush_toOrder!=null && !transition_fromPush_toOrder.isEmpty() ){
            Bundle params = new Bundle();
            params.putInt("buy_fromPush", 1);
            mFirebaseAnalytics.logEvent("buy_fromPush", params);

        }
        if (transition_fromApp_toOrder!=null && !transition_fromApp_toOrder.isEmpty()){
            Bundle params = new Bundle();
            params.putInt("buy_fromApp", 1);
            mFirebaseAnalytics.logEvent("buy_fromApp", params);
        }
        // The callbacks run on the main executor given to the builder, which is why they can
        // change views directly.
        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String Status = response.body().status;
                }
                // A non-2xx reply goes to onFailure with the HTTP message, so both failure paths
                // show the phone card again.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException(response.message()));
                }

            }
            @Override
            public void onFailure(Call<Message> call, Throwable throwable) {
                // The lead was not sent: the phone card comes back so the number can be sent again.
                CallOperator.setVisibility(View.GONE);
                // phoneCard was assigned when Ordina was pressed.
                phoneCard.setVisibility(View.VISIBLE);
                Toast.makeText(Order.this, R.string.order_not_sent, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static String encodeQueryValue(String value) {
        try {
            // String.valueOf turns a null into "null", so a lead sent with a null Name carries the
            // text "null".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Nothing happens without a signed-in user. The whole database root is read once; with a
     * "NewDatabase" child the lookup continues there, otherwise under the root Users path.
     */
    private void GetFirebaseData() {
        FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
        if (mUser != null) {
            fid = mUser.getUid();
            // Both fields start at the root; GetMyPhone is later repointed to the user's node by
            // NewDatabse, oldDatabase or AddPhoneToDataBase.
            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
            GetMyPhone = mDatabase;
            NewDatabase = mDatabase;
            GetMyPhone.addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.child("NewDatabase").exists()) {
                                NewDatabse();
                                // The flag is set after NewDatabse returns. Its read is
                                // asynchronous, so the flag is already true when that read's
                                // callback runs.
                                userFromnewDatabase = true;
                            } else {
                                oldDatabase();
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // If the read is cancelled, the card is shown so a number can still be
                            // entered by hand.
                            phoneCard.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Reads NewDatabase/Users/<fid>/PhoneNumber. Name is not read here, so sendLead gets whatever
     * Name already holds, possibly null.
     */
    public void NewDatabse(){
        // The lookup is keyed by the signed-in user's uid stored in fid.
        GetMyPhone = FirebaseDatabase.getInstance().getReference().child("NewDatabase").child("Users").child(fid);
        GetMyPhone.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        storedPhone = dataSnapshot.child("PhoneNumber").getValue(String.class);
                        if (storedPhone!=null) {
                            // A "+" marks a number saved through AddPhoneToDataBase, which always
                            // adds one. A value without it is asked for again.
                            if (storedPhone.contains("+")) {
                                sendLead(storedPhone, Name);
                                webView.setVisibility(View.INVISIBLE);
                                Ordina.setVisibility(View.INVISIBLE);
                                CallOperator.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);
                                Telephonehere = true;

                            }else {
                            webView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            Ordina.setVisibility(View.INVISIBLE);
                            phoneCard.setVisibility(View.VISIBLE);
                            // Opens the hint picker as well as showing the card, so the user can
                            // pick a number or type one.
                            GetPhoneNumber();
                        }
                        }
                        else {
                            webView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            Ordina.setVisibility(View.INVISIBLE);
                            phoneCard.setVisibility(View.VISIBLE);
                            GetPhoneNumber();
                        }

                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }
    /**
     * Unlike NewDatabse, this reads Name too and does not open the hint picker; a missing number
     * only brings up the card for typing.
     */
    public void oldDatabase(){
        GetMyPhone = FirebaseDatabase.getInstance().getReference().child("Users").child(fid);
        GetMyPhone.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        storedPhone = dataSnapshot.child("PhoneNumber").getValue(String.class);
                        Name = dataSnapshot.child("Name").getValue(String.class);
                        // The null check comes first, so a user without a stored number falls to
                        // the else branch instead of failing on contains.
                        if (storedPhone != null && storedPhone.contains("+")) {
                            sendLead(storedPhone,Name);
                            webView.setVisibility(View.INVISIBLE);
                            Ordina.setVisibility(View.INVISIBLE);
                            CallOperator.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                        }else {
                            webView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            Ordina.setVisibility(View.INVISIBLE);
                            phoneCard.setVisibility(View.VISIBLE);

                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


            // The home/up item is consumed without any action, so it does not leave the screen.
            // All other items go to the superclass.
            switch (item.getItemId()) {
                case android.R.id.home:

                    return true;
                default:

            }

            return super.onOptionsItemSelected(item);


    }

    private void GetPhoneNumber(){
        // Building the hint request and starting the picker run on a new thread. The chosen number
        // comes back through onActivityResult with PHONE_NUMBER_HINT.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HintRequest hintRequest=new HintRequest.Builder().setPhoneNumberIdentifierSupported(true)
                        .build();
                try{
                    GoogleApiClient apiClient=new GoogleApiClient.Builder(Order.this)
                            .addApi(Auth.CREDENTIALS_API)
                            .build();
                    PendingIntent intent=Auth.CredentialsApi.getHintPickerIntent(apiClient,hintRequest);
                    startIntentSenderForResult(intent.getIntentSender(),PHONE_NUMBER_HINT,null,0,0,0);
                }catch (Exception e){
                    // Any failure is only printed, which leaves the already shown phone card for
                    // manual entry.
                    e.printStackTrace();
                }
            }
        }).start();
        // The SIM country code is read only when READ_PHONE_STATE has been granted.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED){
            TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.getSimCountryIso();

        }
    }

    private  void AddPhoneToDataBase(){
        // The number is always written under NewDatabase/Users/<fid>, even when the user was found
        // under the root Users path.
        GetMyPhone = FirebaseDatabase.getInstance().getReference().child("NewDatabase").child("Users").child(fid);
        // Stored with a "+" prefix, so "391234" is saved as "+391234", which NewDatabse later
        // accepts as a saved number.
        GetMyPhone.child("PhoneNumber").setValue("+"+phoneNumber).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // onComplete fires whether the write succeeded or failed, so the lead is sent in
                // both cases.
                phoneCard.setVisibility(View.GONE);
                CallOperator.setVisibility(View.VISIBLE);
                // The number is read from the text field rather than from phoneNumber. After the
                // picker both hold the same digits, because onActivityResult fills the field
                // first.
                sendLead("+"+ EnterPhoneNumber.getText().toString(),"Noname");
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}

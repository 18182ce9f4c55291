/*
 * Runs a nine-question quiz screen that adds up a score and ends on one of three result panels.
 * One "next" button moves `NumberQuest` forward. Each step loads a question image from Firebase
 * Storage and refills the shared `products` list through `fillData`, then binds that list to one
 * of three list views. The adapters call back into `ShareClicked` or `ShareClicked_two`. Those
 * callbacks enable the button and add points to `balls`, so a loaded question blocks progress
 * until an answer callback arrives. The tenth press picks a result band from `balls`, and both
 * exits go back to `MainMenu` with the incoming "TEST" extra passed on as "Activ".
 */
package com.meldaNia.meldaNia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

/**
 * The activity is the listener for all three answer adapters. `BoxAdapter` and `BoxAdapter_second`
 * (questions 1 and 2) are wired to `ShareClicked`. `BoxAdapter_two` (questions 3 to 9) is wired to
 * `ShareClicked_two`.
 */
public class test extends AppCompatActivity implements BoxAdapter.OnShareClickedListener, BoxAdapter_two.OnShareClickedListener_two,
        BoxAdapter_second.OnShareClickedListener {

    /**
     * Counts `ShareClicked` calls. It starts at 0 for question 1, and `initDataSecondQuest` resets
     * it to 2. The button can only enable once the count is above 3, so question 1 needs four
     * callbacks and question 2 needs two.
     */
    int Count = 0;
    ListView lvSimple;
    TextView NumberQuest_text;
    TextView YES;
    TextView NO;

    /**
     * One-based index of the question on screen. The click handler increments it before
     * dispatching, so presses reach 2 through 10, and 10 means the result panel.
     */
    int NumberQuest = 1;
    TextView Question;
      AddFilterAdapter adapter;
    boolean CheakFirst = true;
    boolean CheakFirst_new;
    BoxAdapter boxAdapter;
    BoxAdapter_second boxAdapter_second;
    boolean CheakSecond = true;
    boolean SetCheak = false;
    /**
     * Running score, starting at the int default of 0. Only question 1 callbacks can lower it, and
     * those are guarded at 0; every other change adds points.
     */
    int balls;
    /**
     * Taken from the "TEST" extra in `onCreate` and handed back to `MainMenu` as "Activ" by both
     * the OK and terminate buttons.
     */
    String FromActivity;
    ImageView Result;
    ImageView TestImage;
    /**
     * The one list that every adapter in this screen is built on. `fillData` clears and refills it
     * for each question, so old rows do not carry over.
     */
    ArrayList<Product> products = new ArrayList<>();
    public Button button;
    SharedPreferences.Editor ed;
    ArrayList<Boolean> findtrue;
    EditText name;

    FirebaseStorage storage;

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Event names used both as the event key and as the "test" bundle value, sent to Firebase
     * Analytics and YandexMetrica alike: one at start, one when a result is shown.
     */
    String eventTest = "test_big";
    String eventTestEnd = "test_big_end";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        getSupportActionBar().hide();

        // Logs the start event once per `onCreate`, with the same name to both analytics
        // libraries.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("test", eventTest);
        mFirebaseAnalytics.logEvent(eventTest, bundle);
        YandexMetrica.reportEvent(eventTest);

        // Null if the launching intent carries no "TEST" extra; it is only passed along, never
        // read here.
        FromActivity = getIntent().getStringExtra("TEST");
        TestImage = findViewById(R.id.imageView6);
        storage = FirebaseStorage.getInstance();

        Result = findViewById(R.id.imageView11);
        Question = findViewById(R.id.textView15);
        NumberQuest_text = findViewById(R.id.textView24);
        NumberQuest_text.setText(NumberQuest+" "+getResources().getString(R.string.NumberQuest));
        findtrue = new ArrayList<>();
        lvSimple = findViewById(R.id.listView);
        YES = findViewById(R.id.textView27);
        NO = findViewById(R.id.textView28);
        button = findViewById(R.id.button3);

        // The next button starts grey and disabled. Only an answer callback turns it white and
        // enabled.
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);

        // Each press advances `NumberQuest` first and then runs the matching branch. Because the
        // branches test distinct values, at most one runs per press.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberQuest++;
                NumberQuest_text.setText(NumberQuest+" "+getResources().getString(R.string.NumberQuest));
                if(NumberQuest == 1){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                  initDataFirstQuest();
                }
                if(NumberQuest==2){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataSecondQuest();
                }
                if(NumberQuest==3){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    // The YES and NO labels are hidden from question 3 onward. No later branch
                    // shows them again.
                    YES.setVisibility(View.INVISIBLE);
                    NO.setVisibility(View.INVISIBLE);
                    initDataThreeQuest();
                }
                if(NumberQuest==4){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataFourQuest();
                }
                if(NumberQuest==5){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataFiveQuest();
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                }
                if(NumberQuest==6){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataSixQuest();
                }
                if(NumberQuest==7){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataSevenQuest();
                }
                if(NumberQuest==8){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataEightQuest();
                }
                if(NumberQuest==9){
                    ChangeImageGlide("question_"+NumberQuest+".jpg");
                    initDataNINEQuest();
                    // On question 9 the button label changes, so the next press (`NumberQuest` 10)
                    // opens the result panel instead of a question.
                    button.setText(getResources().getString(R.string.GETRESULT));
                }
                // Score bands: up to 10 is the bad result, 11 to 19 the middle one, 20 and over
                // the very bad one. Each matching band sets the title, text and image and logs the
                // end event.
                if(NumberQuest==10){
                    // Worked total for one pick per question: question 3 pos 1 (+2), 4 pos 1 (+3),
                    // 5 pos 2 (+3), 6 pos 1 (+2), 7 pos 1 (+1), 8 pos 1 (+1) and 9 pos 0 (+1) give
                    // 13, which lands in the middle band.
                    TextView resultTitle = findViewById(R.id.textView8);
                    TextView resultText = findViewById(R.id.textView9);
                    if( balls<=10){
                        resultTitle.setText(getResources().getString(R.string.TITLEBADRESULT));
                        resultText.setText(getResources().getString(R.string.BADRESULT));
                        ImgGlide("smile_1.png");
                        Bundle bundle = new Bundle();
                        bundle.putString("test", eventTestEnd);
                        mFirebaseAnalytics.logEvent(eventTestEnd, bundle);
                        YandexMetrica.reportEvent(eventTestEnd);
                    }
                    if( balls>10 && balls< 20){
                        resultTitle.setText(getResources().getString(R.string.TITLEMIDLERESULT));
                        resultText.setText(getResources().getString(R.string.MIDLERESULT));
                        ImgGlide("smile_2.png");
                        Bundle bundle = new Bundle();
                        bundle.putString("test", eventTestEnd);
                        mFirebaseAnalytics.logEvent(eventTestEnd, bundle);
                        YandexMetrica.reportEvent(eventTestEnd);
                    }
                    if( balls>19){
                        resultTitle.setText(getResources().getString(R.string.TITLEVERYBADRESULT));
                        resultText.setText(getResources().getString(R.string.VERYBADRESULT));
                        ImgGlide("smile_3.png");
                        Bundle bundle = new Bundle();
                        bundle.putString("test", eventTestEnd);
                        mFirebaseAnalytics.logEvent(eventTestEnd, bundle);
                        YandexMetrica.reportEvent(eventTestEnd);
                    }
                    // Hiding the button stops further presses from pushing `NumberQuest` past 10.
                    button.setVisibility(View.INVISIBLE);
                    final Button OK = findViewById(R.id.ButOk);
                    OK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(test.this, MainMenu.class);
                            i.putExtra("Activ", FromActivity);
                            startActivity(i);
                            finish();
                        }
                    });
                    // Swaps the quiz layout for the result layout, where the OK button wired above
                    // takes the user back to `MainMenu`.
                    LinearLayout resultLayout = findViewById(R.id.close);
                    resultLayout.setVisibility(View.VISIBLE);
                    LinearLayout quizLayout = findViewById(R.id.nd);
                    quizLayout.setVisibility(View.GONE);
                }
            }
        });

        // Question 1 is built here rather than in the click handler, since the first press already
        // moves `NumberQuest` to 2.
        initDataFirstQuest();
        final Button btn = findViewById(R.id.openDrawer);


        // Pause control. It hides the quiz and the next button and shows a frame with continue and
        // terminate choices.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.setVisibility(View.INVISIBLE);
                final  LinearLayout quizLayout = findViewById(R.id.nd);
                quizLayout.setVisibility(View.GONE);
                final FrameLayout CloseFrame = findViewById(R.id.fr);
                CloseFrame.setVisibility(View.VISIBLE);
                final Button ContiniumIt = findViewById(R.id.continium);
                // `setOnClickListener` replaces any earlier listener, so opening the frame again
                // does not stack handlers.
                ContiniumIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Continue restores exactly what the pause hid: the frame goes away and
                        // the quiz layout and next button return.
                        CloseFrame.setVisibility(View.GONE);
                        button.setVisibility(View.VISIBLE);
                        quizLayout.setVisibility(View.VISIBLE);
                    }
                });
                final Button Terminat = findViewById(R.id.termina);
                Terminat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(test.this, MainMenu.class);
                        i.putExtra("Activ", FromActivity);
                        startActivity(i);
                        finish();
                    }
                });
            }
        });

    }
    /**
     * Builds eight rows: the four answer strings followed by four " " entries. Rows 4 to 7, the "
     * " entries, are the positions that `ShareClicked` scores on question 1.
     */
    private void initDataFirstQuest(){
        mDataset = new ArrayList<>();

        mDataset.add(getResources().getString(R.string.AnswerFirstFirstQestion));
        mDataset.add(getResources().getString(R.string.AnswerSecondFirstQestion));
        mDataset.add(getResources().getString(R.string.AnswerThreeFirstQestion));
        mDataset.add(getResources().getString(R.string.AnswerFourFirstQestion));
        mDataset.add(" ");
        mDataset.add(" ");
        mDataset.add(" ");
        mDataset.add(" ");

        GetListView(mDataset);

    }
    /**
     * Question 2 reuses `ShareClicked`, but with `Count` set to 2. The first callback then makes
     * it 3 and the second makes it 4, the first value that can enable the button.
     */
    private  void initDataSecondQuest(){
        Question.setText(getResources().getString(R.string.SecondQuest));
        Count = 2;
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        mDataset_second = new ArrayList<>();

CheakFirst = true;
CheakSecond = true;
SetCheak = false;
            // Nine rows in total: two answer strings and seven " " entries. `ShareClicked` only
            // scores when `NumberQuest` is 1, so question 2 adds no points.
            mDataset_second.add(getResources().getString(R.string.AnswerFirstSecondQestion));
            mDataset_second.add(getResources().getString(R.string.AnswerSecondSecondQestion));
            mDataset_second.add(" ");
            mDataset_second.add(" ");
            mDataset_second.add(" ");
        mDataset_second.add(" ");

        mDataset_second.add(" ");
        mDataset_second.add(" ");
        mDataset_second.add(" ");

        GetListView_secondquest(mDataset_second);
    }

    /**
     * First question on the `MyLV` list, which stays in use through question 9.
     */
    private void initDataThreeQuest(){
        Question.setText(getResources().getString(R.string.ThreeQuest));
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);

        // Empties the question 1 list. Question 1 is not rebuilt after this.
        mDataset.clear();
        CheakFirst = true;
        SetCheak = false;
        // `mDataset_2` is created only here. Questions 4 to 9 just clear and refill it, so this
        // method must run before any of them.
        mDataset_2 = new ArrayList<>();
        mDataset_2.add(getResources().getString(R.string.AnswerFirstThreeQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSecondThreeQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeThreeQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerFourThreeQestion));
        GetListView_two((mDataset_2));
    }

    /**
     * Three options, scored 1, 3 and 5 by `ShareClicked_two`.
     */
    private void initDataFourQuest(){
        Question.setText(getResources().getString(R.string.FourQuest));
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        mDataset_2.clear();
        CheakFirst = true;
        SetCheak = false;
        mDataset_2.add(getResources().getString(R.string.AnswerFirstFOURQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSecondFOURQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeFOURQestion));
        GetListView_two((mDataset_2));
    }

    /**
     * Five options, scored 1 to 5 in row order by `ShareClicked_two`.
     */
    private void initDataFiveQuest(){
        Question.setText(getResources().getString(R.string.FiveQuest));
        mDataset_2.clear();
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        CheakFirst = true;
        SetCheak = false;
        mDataset_2.add(getResources().getString(R.string.AnswerFirstFIVEQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSecondFIVEQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeFIEVQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerFiveFIVEQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSIXFIVEQestion));
        GetListView_two((mDataset_2));
    }


    /**
     * Five options. The first scores nothing and the rest score 2 to 5.
     */
    private void initDataSixQuest(){
        Question.setText(getResources().getString(R.string.SixQuest));
    button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        mDataset_2.clear();
        CheakFirst = true;
        SetCheak = false;
        mDataset_2.add(getResources().getString(R.string.AnswerFirstSIXestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSecondSIXQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeSIXQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerFiveSIXQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSIXSIXQestion));
        GetListView_two(mDataset_2);
    }

    /**
     * Four options, scored 0, 1, 2 and 3.
     */
    private void initDataSevenQuest(){
        Question.setText(getResources().getString(R.string.SevenQuest));
        mDataset_2.clear();
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        CheakFirst = true;
        SetCheak = false;
        mDataset_2.add(getResources().getString(R.string.AnswerFirstSEVENestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSecondSEVENQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeSEVENQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerFourSEVENQestion));
        GetListView_two((mDataset_2));
    }

    /**
     * Four options, scored 0 to 3 like question 7.
     */
    private void initDataEightQuest(){
        Question.setText(getResources().getString(R.string.EightQuest));
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        mDataset_2.clear();
        CheakFirst = true;
        SetCheak = false;
        mDataset_2.add(getResources().getString(R.string.AnswerFirstEIGHTQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSecondEIGHTQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeEIGHTQQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerFourEIGHTQQestion));
        GetListView_two((mDataset_2));
    }

    /**
     * Runs for `NumberQuest` 9. Of its four rows, only positions 0 to 2 add points (1, 2 and 3);
     * position 3 leaves `balls` unchanged.
     */
    private void initDataNINEQuest(){
        button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
        button.setTextColor(Color.parseColor("#627080"));
        button.setEnabled(false);
        Question.setText(getResources().getString(R.string.NineQuest));
        mDataset_2.clear();
        CheakFirst = true;
        SetCheak = false;
        mDataset_2.add(getResources().getString(R.string.AnswerFirstNINEestion));
        mDataset_2.add(getResources().getString(R.string.AnswerThreeNINEQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerFIVENINEQestion));
        mDataset_2.add(getResources().getString(R.string.AnswerSEVENNINEQestion));
        GetListView_two(mDataset_2);
    }
    /**
     * Binds question 1. A new `BoxAdapter` is built over `products`, the list is refilled, and
     * only then is the adapter attached and given this activity as listener.
     */
    private void GetListView(ArrayList<String> mDataset){
        boxAdapter = null;
        boxAdapter = new BoxAdapter(this, products);
        fillData(mDataset);
        ListView list = findViewById(R.id.listView);
        list.setEnabled(false);
        boxAdapter.setOnShareClickedListener(this);
        list.setAdapter(boxAdapter);
        // Reads the adapter's `first_cheak_box` once, when the list is bound.
        CheakFirst_new = boxAdapter.first_cheak_box;

    }

    /**
     * Binds question 2 to the second list view with a new `BoxAdapter_second` over `products`.
     */
    private void GetListView_secondquest(ArrayList<String> mDataset){

        boxAdapter_second = null;
        boxAdapter_second = new BoxAdapter_second(this, products);
        fillData(mDataset);

        final  ListView firstList = findViewById(R.id.listView);

        // Hides the question 1 list so that only the second list is visible.
        firstList.setVisibility(View.GONE);

        ListView list = findViewById(R.id.listView_seond);
        list.setEnabled(false);
        list.setVisibility(View.VISIBLE);
        boxAdapter_second.setOnShareClickedListener(this);
        list.setAdapter(boxAdapter_second);
        CheakFirst_new = boxAdapter_second.first_cheak_box;
    }


    /**
     * Answer texts per stage: `mDataset` for question 1, `mDataset_second` for question 2, and
     * `mDataset_2` reused for questions 3 to 9.
     */
    ArrayList<String> mDataset;
    ArrayList<String> mDataset_second;
    ArrayList<String> mDataset_2;

    /**
     * Rebuilds `products` with one unchecked `Product` per string, in order. An empty input leaves
     * `products` empty.
     */
    void fillData(ArrayList<String> mDataset) {
        products.clear();
        for (int i = 0; i < mDataset.size(); i++) {
            products.add(new Product(mDataset.get(i), false, false));
        }
    }
    /**
     * Unlike the two binders above, this one refills `products` before building the adapter. It
     * creates a fresh `BoxAdapter_two` each question on the same `MyLV` view and hides the
     * question 2 list.
     */
    private void GetListView_two(ArrayList<String> mDataset_2){
        fillData(mDataset_2);
        BoxAdapter_two boxAdapter_two = new BoxAdapter_two(this, products);

        final  ListView secondList = findViewById(R.id.listView_seond);
        secondList.setVisibility(View.GONE);


        final  MyLW answerList = findViewById(R.id.MyLV);
        boxAdapter_two.setOnShareClickedListener_two(this);

        answerList.setVisibility(View.VISIBLE);
        answerList.setAdapter(boxAdapter_two);

    }

    /**
     * Called by the question 1 and 2 adapters with two box states and a row position. It always
     * bumps `Count`, then sets the button state, then adjusts the score on question 1.
     */
    @Override
    public void ShareClicked(boolean checkBox, boolean checkBox_two, int position) {
        Count++;
        // `&&` binds tighter than `||`. The button enables only when `Count` is above 3 and
        // exactly one of the two boxes is checked; in every other case it is greyed and disabled.
        if(Count>3&& checkBox_two==false && checkBox == true || Count>3 && checkBox_two==true && checkBox==false){
            button.setBackground(getResources().getDrawable(R.drawable.shape));
            button.setTextColor(Color.WHITE);
            button.setEnabled(true);
        }
        else
            {
                button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
                button.setTextColor(Color.parseColor("#627080"));
                button.setEnabled(false);

            }
            // On question 1, each of positions 4 to 7 adds a point when its box is checked and
            // removes one when it is unchecked. Every removal is guarded, so balls never drops below 0.
            if(NumberQuest ==1) {
                if(position==5 && checkBox==true ) {
                    balls++;
                }
                else if(position==5) {
                    if(balls!=0)
                    balls--;
                }
                    if(position==6 && checkBox == true){
                        balls++;
                    }
                    else if(position==6) {
                        if(balls!=0)
                            balls--;
                    }
                    if(position==7 && checkBox == true){
                        balls++;
                    }else if(position==7) {
                        if(balls!=0)
                            balls--;
                    }
                if(position==4 && checkBox == true){
                    balls++;
                }else if(position==4) {
                    if(balls!=0)
                        balls--;
                }
            }
        }

    /**
     * Called by `BoxAdapter_two` for questions 3 to 9. A checked row enables the button and adds
     * that row's points for the current question.
     */
    @Override
    public void ShareClicked_two(int position_checked_two, boolean isChecked) {
        if(isChecked==true) {
            button.setBackground(getResources().getDrawable(R.drawable.shape));
            button.setTextColor(Color.WHITE);
            button.setEnabled(true);
            // Points by row on question 3: 1, 2, 3 and 5. For example, picking row 3 raises
            // `balls` from 4 to 9.
            if(NumberQuest ==3) {
                if(position_checked_two==0){
                    balls++;
                }
                if(position_checked_two==1){
                    balls=balls+2;
                }
                if(position_checked_two==2){
                    balls=balls+3;
                }
                if(position_checked_two==3) {
                    balls=balls+5;
                }
            }
            if(NumberQuest ==4) {
                if(position_checked_two==0){
                    balls++;
                }
                if(position_checked_two==1){
                    balls=balls+3;
                }
                if(position_checked_two==2){
                    balls=balls+5;
                }
            }
            if(NumberQuest ==5) {
                if(position_checked_two==0){
                    balls++;
                }
                if(position_checked_two==1){
                    balls=balls+2;
                }
                if(position_checked_two==2){
                    balls=balls+3;
                }
                if(position_checked_two==3){
                    balls=balls+4;
                }
                if(position_checked_two==4){
                    balls=balls+5;
                }
            }

            // On question 6, row 0 adds nothing and rows 1 to 4 add 2 to 5.
            if(NumberQuest ==6) {
                if(position_checked_two==0){
                    balls=balls;
                }
                if(position_checked_two==1){
                    balls=balls+2;
                }
                if(position_checked_two==2){
                    balls=balls+3;
                }
                if(position_checked_two==3){
                    balls=balls+4;                }
                if(position_checked_two==4){
                    balls=balls+5;
                }
            }
            // Questions 7 and 8 share the scale 0, 1, 2 and 3 for rows 0 to 3.
            if(NumberQuest ==7) {
                if(position_checked_two==0){
                    balls = balls;
                }
                if(position_checked_two==1){
                    balls++;
                }
                if(position_checked_two==2){
                    balls=balls+2;
                }
                if(position_checked_two==3){
                    balls=balls+3;
                }
            }
            if(NumberQuest ==8) {
                if(position_checked_two==0){
                    balls = balls;
                }
                if(position_checked_two==1){
                    balls++;
                }
                if(position_checked_two==2){
                    balls=balls+2;
                }
                if(position_checked_two==3){
                    balls=balls+3;
                }
            }
            if(NumberQuest ==9) {
                if(position_checked_two==0){
                    balls++;
                }

                if(position_checked_two==1){
                    balls=balls+2;
                }
                if(position_checked_two==2){
                    balls=balls+3;
                }
            }
        }
        else{
            // An unchecked row only disables the button. No points are taken back here.
            button.setBackground(getResources().getDrawable(R.drawable.shapewithoutcolor));
            button.setTextColor(Color.parseColor("#627080"));
            button.setEnabled(false);

        }
    }

    /**
     * Loads a result image for the given name under "assets/" in Firebase Storage into `Result`,
     * center-cropped.
     */
    private void ImgGlide(String link){

        // The download URL arrives asynchronously, so the image appears after the text has already
        // been set. On failure the listener does nothing and the view keeps its previous image.
        storage.getReference().child("assets/").child(link).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                String imageURL = uri.toString();
                // Glide is tied to the application context, so the load is not bound to this
                // activity's lifecycle.
                Glide.with(getApplicationContext()).load(imageURL).centerCrop().into(Result);
            }
        }).addOnFailureListener(new OnFailureListener(){
            @Override
            public void onFailure(Exception exception){
            }
        });
    }

    /**
     * Same Storage lookup as `ImgGlide`, but the question image goes into `TestImage` with
     * `fitCenter`, so the whole picture shows. A failed lookup leaves the previous question's
     * image in place.
     */
    private void ChangeImageGlide(String link){
        storage.getReference().child("assets/").child(link).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                String imageURL = uri.toString();
                Glide.with(getApplicationContext()).load(imageURL).fitCenter().into(TestImage);
            }
        }).addOnFailureListener(new OnFailureListener(){
            @Override
            public void onFailure(Exception exception){
            }
        });
    }
}

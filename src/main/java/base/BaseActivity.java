package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the screens of the other app version (MainScreen, SendInfoForOrderIT,
 * SurveyActivity, InstructionForModels, ErrorNotification).
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to AppCompatActivity. Subclasses reach it by calling super.onCreate.
        super.onCreate(savedInstanceState);
    }
}

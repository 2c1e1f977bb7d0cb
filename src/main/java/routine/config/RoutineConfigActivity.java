package routine.config;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;

/** A routine option screen: each kind lays out its own views once the screen is created. */
public abstract class RoutineConfigActivity extends AppCompatActivity {

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}

/*
 * Hosts the chord quiz: it sets the quiz layout, lets content extend under the system bars, and
 * places a QuizFragment in fragment_container.
 */
package com.zallatix.backtrackit.activities;

import Y6.QuizFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zallatix.backtrackit.R;

import app.window.WindowUtil;

public class ChordQuizActivity extends AppCompatActivity {

    /**
     * Handles the create operation.
     * @param savedInstanceState Serialized activity state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chord_quiz);

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);

        // Only on first creation, because after recreation the fragment manager restores the
        // existing QuizFragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, new QuizFragment(), (String) null);
            int allowStateLoss = 0;
            transaction.commit();
        }
    }
}

package com.zallatix.backtrackit.activities.eartraining;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Interval ear-training exercise: two notes are played one after the other and the user names the
 * interval between them. The score counts right answers out of questions asked.
 */
public class EarTrainingActivity extends AppCompatActivity {
    public static final String[] INTERVALS = {"Minor 2nd", "Major 2nd", "Minor 3rd", "Major 3rd", "Perfect 4th",
            "Tritone", "Perfect 5th", "Minor 6th", "Major 6th", "Minor 7th", "Major 7th", "Octave"};
    private static final int SAMPLE_RATE = 22050;

    public final Random random = new Random();
    public int baseNote;
    public int interval;
    public int asked;
    public int correct;
    public boolean answered;
    public TextView questionText;
    public TextView scoreText;
    public AudioTrack track;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Interval Exercise");
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFF121212);

        questionText = new TextView(this);
        questionText.setTextColor(Color.WHITE);
        questionText.setTextSize(20);
        questionText.setGravity(Gravity.CENTER);
        root.addView(questionText);

        scoreText = new TextView(this);
        scoreText.setTextColor(0xFFB0B0B0);
        scoreText.setGravity(Gravity.CENTER);
        root.addView(scoreText);

        Button play = new Button(this);
        play.setText("Play again");
        play.setOnClickListener(v -> playInterval());
        root.addView(play);

        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> newQuestion());
        root.addView(next);

        GridLayout answers = new GridLayout(this);
        answers.setColumnCount(3);
        for (int i = 0; i < INTERVALS.length; i++) {
            final int semitones = i + 1;
            Button answer = new Button(this);
            answer.setText(INTERVALS[i]);
            answer.setOnClickListener(v -> answer(semitones));
            answers.addView(answer);
        }
        root.addView(answers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        newQuestion();
    }

    public final void newQuestion() {
        // Base note from A3 up an octave, interval from a minor 2nd to an octave.
        baseNote = random.nextInt(12);
        interval = 1 + random.nextInt(INTERVALS.length);
        answered = false;
        questionText.setText("Which interval do you hear?");
        updateScore();
        playInterval();
    }

    public final void answer(int semitones) {
        if (answered) {
            return;
        }
        answered = true;
        asked++;
        if (semitones == interval) {
            correct++;
            questionText.setText("Correct: " + INTERVALS[interval - 1]);
        } else {
            questionText.setText("Wrong, it was a " + INTERVALS[interval - 1]);
        }
        updateScore();
    }

    public final void updateScore() {
        scoreText.setText("Score: " + correct + " / " + asked);
    }

    /** Plays the two notes (half a second each) as sine tones. */
    public final void playInterval() {
        double first = 220.0 * Math.pow(2, baseNote / 12.0);
        double second = first * Math.pow(2, interval / 12.0);
        int length = SAMPLE_RATE / 2;
        short[] samples = new short[length * 2];
        for (int i = 0; i < length; i++) {
            double fade = Math.min(1.0, (length - i) / 2000.0);
            samples[i] = (short) (Math.sin(2 * Math.PI * first * i / SAMPLE_RATE) * 12000 * fade);
            samples[length + i] = (short) (Math.sin(2 * Math.PI * second * i / SAMPLE_RATE) * 12000 * fade);
        }
        releaseTrack();
        try {
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                    .setBufferSizeInBytes(samples.length * 2)
                    .setTransferMode(AudioTrack.MODE_STATIC)
                    .build();
            track.write(samples, 0, samples.length);
            track.play();
        } catch (Exception e) {
            // Without audio output the exercise still shows; the notes are just not heard.
            releaseTrack();
        }
    }

    private void releaseTrack() {
        if (track != null) {
            track.release();
            track = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseTrack();
    }
}

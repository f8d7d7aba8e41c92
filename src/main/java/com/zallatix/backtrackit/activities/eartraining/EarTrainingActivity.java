package com.zallatix.backtrackit.activities.eartraining;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallatix.backtrackit.R;

import java.util.Random;

/**
 * Interval ear-training exercise: two notes are played one after the other and the user names the
 * interval between them. The score counts right answers out of questions asked.
 */
public class EarTrainingActivity extends AppCompatActivity {
    private static final int SAMPLE_RATE = 22050;

    public final Random random = new Random();
    /** The answers' names, from a minor 2nd (1 semitone) to an octave. */
    public String[] intervals;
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
        setContentView(R.layout.activity_ear_training);
        setTitle(R.string.ear_training_title);
        questionText = findViewById(R.id.ear_training_question);
        scoreText = findViewById(R.id.ear_training_score);
        findViewById(R.id.ear_training_play).setOnClickListener(v -> playInterval());
        findViewById(R.id.ear_training_next).setOnClickListener(v -> newQuestion());

        intervals = getResources().getStringArray(R.array.ear_training_intervals);
        GridLayout answers = findViewById(R.id.ear_training_answers);
        for (int i = 0; i < intervals.length; i++) {
            final int semitones = i + 1;
            Button answer = new Button(this);
            answer.setText(intervals[i]);
            answer.setOnClickListener(v -> answer(semitones));
            answers.addView(answer);
        }
        newQuestion();
    }

    public final void newQuestion() {
        // Base note from A3 up an octave, interval from a minor 2nd to an octave.
        baseNote = random.nextInt(12);
        interval = 1 + random.nextInt(intervals.length);
        answered = false;
        questionText.setText(R.string.ear_training_question);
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
            questionText.setText(getString(R.string.ear_training_correct, intervals[interval - 1]));
        } else {
            questionText.setText(getString(R.string.ear_training_wrong, intervals[interval - 1]));
        }
        updateScore();
    }

    public final void updateScore() {
        scoreText.setText(getString(R.string.ear_training_score, correct, asked));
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

/*
 * Defines the note table for the singing exercises, where each Note pairs a display name, a
 * frequency value and a raw resource id for its sample. The static initializer builds 61 notes in
 * rising pitch, from C1 to C6. The 53 notes up to E5 also get named constants, while F5 to C6
 * exist only in allNotes. selectRange copies a contiguous slice of allNotes into the shared static
 * selectedNotes, which stays null until selectRange first runs. Two notes count as equal by
 * resource id alone.
 */
package app.singing;

import app.util.IntUtils;

public final class Note {
    /**
     * Each named constant is the same object as its entry in allNotes, so comparing a constant
     * with an array entry by == matches.
     */
    public static final Note C1;
    public static final Note CSharp1;
    public static final Note D1;
    public static final Note DSharp1;
    public static final Note E1;
    public static final Note F1;
    public static final Note FSharp1;
    public static final Note G1;
    public static final Note GSharp1;
    public static final Note A1;
    public static final Note ASharp1;
    public static final Note B1;
    public static final Note C2;
    public static final Note CSharp2;
    public static final Note D2;
    public static final Note DSharp2;
    public static final Note E2;
    public static final Note F2;
    public static final Note FSharp2;
    public static final Note G2;
    public static final Note GSharp2;
    public static final Note A2;
    public static final Note ASharp2;
    public static final Note B2;
    public static final Note C3;
    public static final Note CSharp3;
    public static final Note D3;
    public static final Note DSharp3;
    public static final Note E3;
    public static final Note F3;
    public static final Note FSharp3;
    public static final Note G3;
    public static final Note GSharp3;
    public static final Note A3;
    public static final Note ASharp3;
    public static final Note B3;
    public static final Note C4;
    public static final Note CSharp4;
    public static final Note D4;
    public static final Note DSharp4;
    public static final Note E4;
    public static final Note F4;
    public static final Note FSharp4;
    public static final Note G4;
    public static final Note GSharp4;
    public static final Note A4;
    public static final Note ASharp4;
    public static final Note B4;
    public static final Note C5;
    public static final Note CSharp5;
    public static final Note D5;
    public static final Note DSharp5;
    public static final Note E5;
    /**
     * Every note in rising pitch, 61 entries. Positions here are the indexes selectRange works
     * with: C1 is 0, C3 is 24 and C6 is 60.
     */
    public static final Note[] allNotes;
    /**
     * Result of the most recent selectRange call. Each call replaces the array rather than
     * changing it in place, so a reference taken earlier keeps the old range.
     */
    public static Note[] selectedNotes;
    /**
     * Frequency value for the pitch, rising with each step in allNotes, e.g. 220 for A2 and 441
     * for A3.
     */
    public final float frequency;
    public final String name;
    /**
     * Raw resource id of the note's sample. SamplePlayer passes it to SoundPool.load and builds an
     * android.resource URI from it, and equals compares it.
     */
    public final int resourceId;

    public Note (String name, float frequency, int resourceId) {
        this.frequency = frequency;
        this.name = name;
        this.resourceId = resourceId;
    }

    /**
     * Fills selectedNotes with every note from start to end inclusive, by position in allNotes.
     * For start C3 (index 24) and end E3 (index 28), the array gets 28 - 24 + 1 = 5 notes, C3
     * through E3, and equal ends give one note. start must not come after end, or the size is
     * negative and Java throws NegativeArraySizeException.
     */
    public static void selectRange(Note start, Note end) {
        Note[] notes = allNotes;
        int endIndex = IntUtils.indexOf(notes, end);
        int index = IntUtils.indexOf(notes, start);
        selectedNotes = new Note[(endIndex - index) + 1];
        int i = 0;
        while (true) {
            Note[] selection = selectedNotes;
            if (i < selection.length) {
                selection[i] = notes[index];
                index++;
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object note) {
        // Notes are equal when their resource ids match; name and frequency are not compared.
        return note == this || ((note instanceof Note) && ((Note) note).resourceId == this.resourceId);
    }

    @Override
    public final String toString() {
        // Returns the display name, which writes sharps with #, e.g. "C#1".
        return this.name;
    }

    static {
        // Each note is created once here, and the same local variables fill allNotes below. Named
        // constants and array entries are therefore identical objects.
        Note note = new Note("C1", 65.0f, 2131886096);
        C1 = note;
        Note note2 = new Note("C#1", 69.0f, 2131886103);
        CSharp1 = note2;
        Note note3 = new Note("D1", 74.0f, 2131886108);
        D1 = note3;
        Note note4 = new Note("D#1", 78.0f, 2131886113);
        DSharp1 = note4;
        Note note5 = new Note("E1", 83.0f, 2131886118);
        E1 = note5;
        Note note6 = new Note("F1", 87.0f, 2131886123);
        F1 = note6;
        Note note7 = new Note("F#1", 92.0f, 2131886131);
        FSharp1 = note7;
        Note note8 = new Note("G1", 98.0f, 2131886136);
        G1 = note8;
        Note note9 = new Note("G#1", 104.0f, 2131886142);
        GSharp1 = note9;
        Note note10 = new Note("A1", 110.0f, 2131886080);
        A1 = note10;
        Note note11 = new Note("A#1", 116.0f, 2131886086);
        ASharp1 = note11;
        Note note12 = new Note("B1", 123.0f, 2131886091);
        B1 = note12;
        Note note13 = new Note("C2", 131.0f, 2131886097);
        C2 = note13;
        Note note14 = new Note("C#2", 138.0f, 2131886104);
        CSharp2 = note14;
        Note note15 = new Note("D2", 147.0f, 2131886109);
        D2 = note15;
        Note note16 = new Note("D#2", 155.0f, 2131886114);
        DSharp2 = note16;
        Note note17 = new Note("E2", 165.0f, 2131886119);
        E2 = note17;
        Note note18 = new Note("F2", 175.0f, 2131886124);
        F2 = note18;
        Note note19 = new Note("F#2", 185.0f, 2131886132);
        FSharp2 = note19;
        Note note20 = new Note("G2", 196.0f, 2131886137);
        G2 = note20;
        Note note21 = new Note("G#2", 208.0f, 2131886143);
        GSharp2 = note21;
        Note note22 = new Note("A2", 220.0f, 2131886081);
        A2 = note22;
        Note note23 = new Note("A#2", 233.0f, 2131886087);
        ASharp2 = note23;
        Note note24 = new Note("B2", 247.0f, 2131886092);
        B2 = note24;
        Note note25 = new Note("C3", 262.0f, 2131886098);
        C3 = note25;
        Note note26 = new Note("C#3", 278.0f, 2131886105);
        CSharp3 = note26;
        Note note27 = new Note("D3", 294.0f, 2131886110);
        D3 = note27;
        Note note28 = new Note("D#3", 311.0f, 2131886115);
        DSharp3 = note28;
        Note note29 = new Note("E3", 330.0f, 2131886120);
        E3 = note29;
        Note note30 = new Note("F3", 350.0f, 2131886125);
        F3 = note30;
        Note note31 = new Note("F#3", 371.0f, 2131886133);
        FSharp3 = note31;
        Note note32 = new Note("G3", 393.0f, 2131886138);
        G3 = note32;
        Note note33 = new Note("G#3", 416.0f, 2131886144);
        GSharp3 = note33;
        Note note34 = new Note("A3", 441.0f, 2131886082);
        A3 = note34;
        Note note35 = new Note("A#3", 466.0f, 2131886088);
        ASharp3 = note35;
        Note note36 = new Note("B3", 496.0f, 2131886093);
        B3 = note36;
        Note note37 = new Note("C4", 525.0f, 2131886099);
        C4 = note37;
        Note note38 = new Note("C#4", 556.0f, 2131886106);
        CSharp4 = note38;
        Note note39 = new Note("D4", 589.0f, 2131886111);
        D4 = note39;
        Note note40 = new Note("D#4", 623.0f, 2131886116);
        DSharp4 = note40;
        Note note41 = new Note("E4", 661.0f, 2131886121);
        E4 = note41;
        Note note42 = new Note("F4", 701.0f, 2131886126);
        F4 = note42;
        Note note43 = new Note("F#4", 742.0f, 2131886134);
        FSharp4 = note43;
        Note note44 = new Note("G4", 786.0f, 2131886139);
        G4 = note44;
        Note note45 = new Note("G#4", 831.0f, 2131886145);
        GSharp4 = note45;
        Note note46 = new Note("A4", 881.0f, 2131886083);
        A4 = note46;
        Note note47 = new Note("A#4", 934.0f, 2131886089);
        ASharp4 = note47;
        Note note48 = new Note("B4", 990.0f, 2131886094);
        B4 = note48;
        Note note49 = new Note("C5", 1049.0f, 2131886100);
        C5 = note49;
        Note note50 = new Note("C#5", 1112.0f, 2131886107);
        CSharp5 = note50;
        Note note51 = new Note("D5", 1178.0f, 2131886112);
        D5 = note51;
        Note note52 = new Note("D#5", 1248.0f, 2131886117);
        DSharp5 = note52;
        Note note53 = new Note("E5", 1322.0f, 2131886122);
        E5 = note53;
        // The last eight notes, F5 to C6, have no named constant and are reachable only through
        // this array or selectRange.
        allNotes = new Note[]{note, note2, note3, note4, note5, note6, note7, note8, note9, note10, note11, note12, note13, note14, note15, note16, note17, note18, note19, note20, note21, note22, note23, note24, note25, note26, note27, note28, note29, note30, note31, note32, note33, note34, note35, note36, note37, note38, note39, note40, note41, note42, note43, note44, note45, note46, note47, note48, note49, note50, note51, note52, note53, new Note("F5", 1405.0f, 2131886127), new Note("F#5", 1498.0f, 2131886135), new Note("G5", 1580.0f, 2131886140), new Note("G#5", 1667.0f, 2131886146), new Note("A5", 1766.0f, 2131886084), new Note("A#5", 1872.0f, 2131886090), new Note("B5", 1987.0f, 2131886095), new Note("C6", 2107.0f, 2131886101)};
    }
}

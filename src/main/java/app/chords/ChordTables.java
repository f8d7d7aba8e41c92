/*
 * Expands a chosen key and mode into a short chord progression. The 24-row chordTable lists the
 * seven diatonic chords of each key in scale order. The primaryDegrees and secondaryDegrees tables
 * list zero-based positions into such a row. chordsFor selects the row for the key, picks a degree
 * pattern for the mode, and copies the chords at those positions in pattern order.
 */
package app.chords;

import com.zallatix.backtrackit.objects.Chord;

import java.util.ArrayList;

/**
 * Utility to expand a key + mode into a list of diatonic [Chord]s.
 */
public abstract class ChordTables {
    // Names of the modes a key can be picked in, by modeIndex.
    public static final String[] labels = new String[]{"Major", "Minor"};

    // Diatonic chords of each key, indexed by [modeIndex * 12 + keyIndex]
    public static final Chord[][] chordTable = new Chord[][]{
            // Major
            new Chord[]{
                    Chord.A_MAJ, Chord.B_MIN, Chord.Csharp_MIN, Chord.D_MAJ, Chord.E_MAJ, Chord.Fsharp_MIN, Chord.Gsharp_DIM
            },
            new Chord[]{
                    Chord.Asharp_MAJ, Chord.C_MIN, Chord.D_MIN, Chord.Dsharp_MAJ, Chord.F_MAJ, Chord.G_MIN, Chord.A_DIM
            },
            new Chord[]{
                    Chord.B_MAJ, Chord.Csharp_MIN, Chord.Dsharp_MIN, Chord.E_MAJ, Chord.Fsharp_MAJ, Chord.Gsharp_MIN, Chord.Asharp_DIM
            },
            new Chord[]{
                    Chord.C_MAJ, Chord.D_MIN, Chord.E_MIN, Chord.F_MAJ, Chord.G_MAJ, Chord.A_MIN, Chord.B_DIM
            },
            new Chord[]{
                    Chord.Csharp_MAJ, Chord.Dsharp_MIN, Chord.F_MIN, Chord.Fsharp_MAJ, Chord.Gsharp_MAJ, Chord.Asharp_MIN, Chord.C_DIM
            },
            new Chord[]{
                    Chord.D_MAJ, Chord.E_MIN, Chord.Fsharp_MIN, Chord.G_MAJ, Chord.A_MAJ, Chord.B_MIN, Chord.Csharp_DIM
            },
            new Chord[]{
                    Chord.Dsharp_MAJ, Chord.F_MIN, Chord.G_MIN, Chord.Gsharp_MAJ, Chord.Asharp_MAJ, Chord.C_MIN, Chord.D_DIM
            },
            new Chord[]{
                    Chord.E_MAJ, Chord.Fsharp_MIN, Chord.Gsharp_MIN, Chord.A_MAJ, Chord.B_MAJ, Chord.Csharp_MIN, Chord.Dsharp_DIM
            },
            new Chord[]{
                    Chord.F_MAJ, Chord.G_MIN, Chord.A_MIN, Chord.Asharp_MAJ, Chord.C_MAJ, Chord.D_MIN, Chord.E_DIM
            },
            new Chord[]{
                    Chord.Fsharp_MAJ, Chord.Gsharp_MIN, Chord.Asharp_MIN, Chord.B_MAJ, Chord.Csharp_MAJ, Chord.Dsharp_MIN, Chord.F_DIM
            },
            new Chord[]{
                    Chord.G_MAJ, Chord.A_MIN, Chord.B_MIN, Chord.C_MAJ, Chord.D_MAJ, Chord.E_MIN, Chord.Fsharp_DIM
            },
            new Chord[]{
                    Chord.Gsharp_MAJ, Chord.Asharp_MIN, Chord.C_MIN, Chord.Csharp_MAJ, Chord.Dsharp_MAJ, Chord.F_MIN, Chord.G_DIM
            },
            // Minor
            new Chord[]{
                    Chord.A_MIN, Chord.B_DIM, Chord.C_MAJ, Chord.D_MIN, Chord.E_MIN, Chord.F_MAJ, Chord.G_MAJ
            },
            new Chord[]{
                    Chord.Asharp_MIN, Chord.C_DIM, Chord.Csharp_MAJ, Chord.Dsharp_MIN, Chord.F_MIN, Chord.Fsharp_MAJ, Chord.Gsharp_MAJ
            },
            new Chord[]{
                    Chord.B_MIN, Chord.Csharp_DIM, Chord.D_MAJ, Chord.E_MIN, Chord.Fsharp_MIN, Chord.G_MAJ, Chord.A_MAJ
            },
            new Chord[]{
                    Chord.C_MIN, Chord.D_DIM, Chord.Dsharp_MAJ, Chord.F_MIN, Chord.G_MIN, Chord.Gsharp_MAJ, Chord.Asharp_MAJ
            },
            new Chord[]{
                    Chord.Csharp_MIN, Chord.Dsharp_DIM, Chord.E_MAJ, Chord.Fsharp_MIN, Chord.Gsharp_MIN, Chord.A_MAJ, Chord.B_MAJ
            },
            new Chord[]{
                    Chord.D_MIN, Chord.E_DIM, Chord.F_MAJ, Chord.G_MIN, Chord.A_MIN, Chord.Asharp_MAJ, Chord.C_MAJ
            },
            new Chord[]{
                    Chord.Dsharp_MIN, Chord.F_DIM, Chord.Fsharp_MAJ, Chord.Gsharp_MIN, Chord.Asharp_MIN, Chord.B_MAJ, Chord.Csharp_MAJ
            },
            new Chord[]{
                    Chord.E_MIN, Chord.Fsharp_DIM, Chord.G_MAJ, Chord.A_MIN, Chord.B_MIN, Chord.C_MAJ, Chord.D_MAJ
            },
            new Chord[]{
                    Chord.F_MIN, Chord.G_DIM, Chord.Gsharp_MAJ, Chord.Asharp_MIN, Chord.C_MIN, Chord.Csharp_MAJ, Chord.Dsharp_MAJ
            },
            new Chord[]{
                    Chord.Fsharp_MIN, Chord.Gsharp_DIM, Chord.A_MAJ, Chord.B_MIN, Chord.Csharp_MIN, Chord.D_MAJ, Chord.E_MAJ
            },
            new Chord[]{
                    Chord.G_MIN, Chord.A_DIM, Chord.Asharp_MAJ, Chord.C_MIN, Chord.D_MIN, Chord.Dsharp_MAJ, Chord.F_MAJ
            },
            new Chord[]{
                    Chord.Gsharp_MIN, Chord.Asharp_DIM, Chord.B_MAJ, Chord.Csharp_MIN, Chord.Dsharp_MIN, Chord.E_MAJ, Chord.Fsharp_MAJ
            }
    };

    // Degree patterns for major keys (scale degrees 1, 4, 5, 6)
    public static final int[][] primaryDegrees = new int[][]{
            new int[]{0, 3, 4},
            new int[]{0, 5, 3, 4},
            new int[]{0, 4, 5, 3},
            new int[]{0, 3, 5, 4},
            new int[]{5, 3, 0, 4},
            new int[]{0, 4},
            new int[]{0, 3},
            new int[]{0, 5}
    };

    // Degree patterns for minor keys
    public static final int[][] secondaryDegrees = new int[][]{
            new int[]{0, 5, 6},
            new int[]{0, 3, 6},
            new int[]{0, 3, 4},
            new int[]{0, 5, 2, 6},
            new int[]{0, 4, 3, 6},
            new int[]{0, 4},
            new int[]{0, 3},
            new int[]{0, 5}
    };

    /**
     * Generates a list of diatonic chords from a given key index and mode.
     *
     * @param keyIndex     The root of the key, 0-11.
     * @param modeIndex    0 for a major key, 1 for a minor key.
     * @param variantIndex Selects a degree pattern for the mode; out-of-range values fall back to the first pattern.
     * @return             A list of [Chord]s based on the specified key and mode
     */
    public static ArrayList chordsFor(int keyIndex, int modeIndex, int variantIndex) {
        // Rows 0-11 are major keys and rows 12-23 are minor keys, each run starting at A and
        // rising by semitone, so keyIndex 3 is C. For example, (3, 0) reads row 3, C major, and
        // (0, 1) reads row 12, A minor. keyIndex must be 0-11 and modeIndex 0 or 1. A row outside
        // 0-23 throws ArrayIndexOutOfBoundsException, and keyIndex 12 with mode 0 reads the A
        // minor row.
        Chord[] rawChords = chordTable[modeIndex * 12 + keyIndex];
        // Any modeIndex other than 0 uses the minor patterns. Pattern 0 is the fallback, giving
        // I-IV-V in a major key and i-VI-VII in a minor key; for example, A minor gives A_MIN,
        // F_MAJ, G_MAJ.
        int[] degreeList = modeIndex == 0 ? primaryDegrees[0] : secondaryDegrees[0];

        // A negative variant, or one of 8 or more, keeps pattern 0, because both pattern tables
        // have eight entries.
        if (variantIndex >= 0) {
            if (variantIndex < (modeIndex == 0 ? primaryDegrees : secondaryDegrees).length) {
                degreeList = (modeIndex == 0 ? primaryDegrees : secondaryDegrees)[variantIndex];
            }
        }

        // The capacity equals the pattern length, which is two to four chords.
        ArrayList chordList = new ArrayList(degreeList.length);

        // Chords come out in pattern order, not scale order. For example, chordsFor(3, 0, 1) reads
        // C major with {0, 5, 3, 4} and returns C_MAJ, A_MIN, F_MAJ, G_MAJ.
        for (int degree : degreeList) {
            chordList.add(rawChords[degree]);
        }

        // Each call returns a new list, but its elements are the same Chord constants held in
        // chordTable.
        return chordList;
    }
}

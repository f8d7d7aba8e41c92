/*
 * One LED instruction for the fretboard: a fret and string position, red, green and blue levels
 * and a fade mode, all sent as bytes by FretZealotManager.setNotes. Named presets set and test
 * fixed color triples. Equality covers all six fields, so two commands match only when their
 * position, color and fade all agree.
 */
package com.zallatix.backtrackit.fretzealot;

import java.util.Objects;

public class FretZealotNoteCommand {

    public int blue;
    public int fret;
    public int green;
    public int red;
    public int string;

    /**
     * Package-private and sent as the last byte of each set call; nothing here changes it from 0.
     */
    int fadeMode = 0;

    /**
     * Red and green keep their default of 0 and blue is set to 0, so a new command reads as
     * isNoColor until a color is set.
     */
    public FretZealotNoteCommand(int fret, int string) {
        this.blue = 0;
        this.fret = fret;
        this.string = string;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FretZealotNoteCommand that = (FretZealotNoteCommand) o;
        return fret == that.fret && string == that.string && red == that.red && green == that
                .green && blue == that.blue && fadeMode == that.fadeMode;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent for sets
        // and maps.
        return Objects.hash(fret, string, red, green, blue, fadeMode);
    }

    public boolean isBlueColor() {
        return (this.red == 0 && this.green == 2 && this.blue == 11);
    }

    public boolean isDarkRedColor() {
        return (this.red == 1 && this.green == 0 && this.blue == 0);
    }

    public boolean isDefaultGrayColor() {
        return (this.red == 10 && this.green == 10 && this.blue == 11);
    }

    public boolean isDefaultRedColor() {
        return  (this.red == 15 && this.green == 0 && this.blue == 0);
    }

    public boolean isNoColor() {
        return (this.red == 0 && this.green == 0 && this.blue == 0);
    }

    public boolean isTransparentGrayColor() {
        return (this.red == 2 && this.green == 2 && this.blue == 2);
    }

    public void setBlueColor() {
        this.red = 0; this.green = 2; this.blue = 11;
    }

    /**
     * There is no range check here; values are only cast to byte when sent.
     */
    public void setColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setDarkRedColor() {
        this.red = 1;
        this.green = 0;
        this.blue = 0;
    }

    public void setDefaultGrayColor() {
        this.red = 10;
        this.green = 10;
        this.blue = 11;
    }

    public void setDefaultRedColor() {
        this.red = 15;
        this.green = 0;
        this.blue = 0;
    }

    public void setTransparentGrayColor() {
        this.red = 2; this.green = 2; this.blue = 2;
    }

    @Override
    public String toString() {
        return "FretZealotNoteCommand{" +
                "fret=" + fret +
                ", string=" + string +
                ", red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                ", fadeMode=" + fadeMode +
                '}';
    }
}

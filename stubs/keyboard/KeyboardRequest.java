package keyboard;

/**
 * Compose's text input commands under a renamed name, in their order: start and stop input, show
 * and hide the keyboard.
 */
public enum KeyboardRequest {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}

package kd.bos.form;

// kd.bos stand-in.
public enum MessageBoxResult {
    Yes, No
}

package kd.bos.form;

// kd.bos stand-in.
public enum MessageBoxOptions {
    YesNo
}

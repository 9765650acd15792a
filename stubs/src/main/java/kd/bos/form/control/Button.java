package kd.bos.form.control;

// kd.bos stand-in.
public class Button extends Control {
    public Button(String key) { super(key); }
}

package kd.bos.list.plugin;

import kd.bos.form.plugin.AbstractFormPlugin;

// kd.bos stand-in.
public class AbstractListPlugin extends AbstractFormPlugin {
}

package kd.bos.dataentity.entity;

import java.util.ArrayList;

// kd.bos stand-in.
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}

package kd.bos.entity.datamodel.events;

// kd.bos stand-in.
public class PropertyChangedArgs {
    private final ChangeData[] changeSet;
    public PropertyChangedArgs(ChangeData... changeSet) { this.changeSet = changeSet; }
    public ChangeData[] getChangeSet() { return this.changeSet; }
}

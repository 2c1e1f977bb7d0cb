// Stand-in for Compose's switch that forces linear font scaling, outside code that no registry here serves: off unless set.
package units;

public final class FontScaling {

    public static final class Setting {
        public Object value = Boolean.FALSE;
    }

    public static final Setting useLinearScaling = new Setting();

    private FontScaling() {
    }
}

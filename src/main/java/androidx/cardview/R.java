package androidx.cardview;

public final class R {

    public static final class styleable {
        public static final int[] a = {16843071, 16843072, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968926, 2130968927, 2130968929, 2130968930, 2130968932};
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class attr {
    }

    public static final class style {
    }
}

package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int tooltip_description = 2132018089;
        public static int tooltip_label = 2132018090;

        private string() {
        }
    }
}

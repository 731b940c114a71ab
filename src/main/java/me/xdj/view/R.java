package me.xdj.view;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int msv_contentView = 2130969049;
        public static final int msv_emptyView = 2130969050;
        public static final int msv_failView = 2130969051;
        public static final int msv_loadingView = 2130969052;
        public static final int msv_viewState = 2130969053;

        private attr() {
        }
    }

    public static final class id {
        public static final int content = 2131296456;
        public static final int empty = 2131296518;
        public static final int fail = 2131296589;
        public static final int loading = 2131296879;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689512;

        private string() {
        }
    }

    public static final class styleable {
        public static final int msv_SimpleMultiStateView_msv_contentView = 0;
        public static final int msv_SimpleMultiStateView_msv_emptyView = 1;
        public static final int msv_SimpleMultiStateView_msv_failView = 2;
        public static final int msv_SimpleMultiStateView_msv_loadingView = 3;
        public static final int msv_SimpleMultiStateView_msv_viewState = 4;
        public static final int[] msv_SimpleMultiStateView = new int[]{2130969049, 2130969050, 2130969051, 2130969052, 2130969053};

        private styleable() {
        }
    }
}

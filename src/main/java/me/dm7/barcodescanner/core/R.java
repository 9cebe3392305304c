package me.dm7.barcodescanner.core;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int camera_preview = 2131362032;
        public static final int view_finder_view = 2131363217;

        private id() {
        }
    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2131558546;

        private layout() {
        }
    }

    public static final class color {
        public static final int viewfinder_border;
        public static final int viewfinder_laser;
        public static final int viewfinder_mask;

        static {
            viewfinder_border = 2131100668;
            viewfinder_laser = 2131100669;
            viewfinder_mask = 2131100670;
        }

        private color() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length;
        public static final int viewfinder_border_width;

        static {
            viewfinder_border_length = 2131427383;
            viewfinder_border_width = 2131427384;
        }

        private integer() {
        }
    }

    // BarcodeScannerView's attributes as aapt merged them into the app's R (the view reads them when inflated)
    public static final class styleable {
        public static final int[] BarcodeScannerView = com.torreren.ride.R.styleable.BarcodeScannerView;
        public static final int BarcodeScannerView_borderAlpha = com.torreren.ride.R.styleable.BarcodeScannerView_borderAlpha;
        public static final int BarcodeScannerView_borderColor = com.torreren.ride.R.styleable.BarcodeScannerView_borderColor;
        public static final int BarcodeScannerView_borderLength = com.torreren.ride.R.styleable.BarcodeScannerView_borderLength;
        public static final int BarcodeScannerView_borderWidth = com.torreren.ride.R.styleable.BarcodeScannerView_borderWidth;
        public static final int BarcodeScannerView_cornerRadius = com.torreren.ride.R.styleable.BarcodeScannerView_cornerRadius;
        public static final int BarcodeScannerView_finderOffset = com.torreren.ride.R.styleable.BarcodeScannerView_finderOffset;
        public static final int BarcodeScannerView_laserColor = com.torreren.ride.R.styleable.BarcodeScannerView_laserColor;
        public static final int BarcodeScannerView_laserEnabled = com.torreren.ride.R.styleable.BarcodeScannerView_laserEnabled;
        public static final int BarcodeScannerView_maskColor = com.torreren.ride.R.styleable.BarcodeScannerView_maskColor;
        public static final int BarcodeScannerView_roundedCorner = com.torreren.ride.R.styleable.BarcodeScannerView_roundedCorner;
        public static final int BarcodeScannerView_shouldScaleToFill = com.torreren.ride.R.styleable.BarcodeScannerView_shouldScaleToFill;
        public static final int BarcodeScannerView_squaredFinder = com.torreren.ride.R.styleable.BarcodeScannerView_squaredFinder;

        private styleable() {
        }
    }
}

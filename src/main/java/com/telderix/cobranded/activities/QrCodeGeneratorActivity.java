/*
 * Renders the string from the qr_code_scan extra as a QR code image. onCreate reads the extra and,
 * if it is non-empty, starts QrCodeGenerationTask. That task shows the progress icon, builds the
 * bitmap with ZXing on a background thread and passes it back on the main thread to onQrGenerated.
 * A null bitmap, from either encode exception, becomes an error toast, and the screen uses no
 * presenter.
 */
package com.telderix.cobranded.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.ragefitnessgym.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QrCodeGeneratorActivity extends BaseActivity {

    @BindView(R.id.qr_code_iw)
    ImageView mQrCodeIw;

    private String qrCodeData;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    private void readQrCodeData() {
        if(getIntent().hasExtra("qr_code_scan")){
            qrCodeData = getIntent().getStringExtra("qr_code_scan");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_generator);
        hideToolbar();
        readQrCodeData();
        // With absent or empty data no task starts, so no progress icon appears and the image
        // stays blank.
        if(!TextUtils.isEmpty(qrCodeData)){
            new QrCodeGenerationTask().execute();
        }
    }

    public class QrCodeGenerationTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(R.drawable.progress_icon);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // A WriterException is swallowed and yields null, which onQrGenerated turns into the
            // error toast.
            Bitmap bitmap = null;
            try {
                bitmap = generateQrBitmap();
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            onQrGenerated(bitmap);
        }
    }

    /**
     * Runs on the main thread from onPostExecute, so the progress icon can be hidden and the image
     * view updated here.
     */
    private void onQrGenerated(Bitmap bitmap) {
        hideProgress();
        if(bitmap == null){
            showToast(getString(R.string.error_message));
        } else {
            mQrCodeIw.setImageBitmap(bitmap);
        }
    }

    private Bitmap generateQrBitmap() throws WriterException {
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        // The encoder is asked for 500 by 500 pixels, and the loops below use the matrix's own
        // reported dimensions.
        int size = 500;
        BitMatrix bitMatrix = null;
        try {
            // Null hints mean encoder defaults. An IllegalArgumentException returns null at once,
            // before the matrix is read.
            bitMatrix = qrCodeWriter.encode(qrCodeData, BarcodeFormat.QR_CODE, size, size, null);
        } catch (IllegalArgumentException e) {
            return null;
        }

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are laid out row by row: with width 500, cell (3, 2) lands at index 2 * 500 + 3 =
        // 1003.
        int[] pixels = new int[width * height];
        int offset = 0;
        for (int y = 0; y < height; y++) {
            offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set cells become black and unset cells white, using the app's color resources.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                                                        getResources().getColor(R.color.black):
                                                        getResources().getColor(R.color.white);
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, size, 0, 0, width, height);

        return bitmap;
    }
}

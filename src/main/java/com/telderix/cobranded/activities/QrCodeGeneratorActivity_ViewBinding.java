/*
 * Binds QrCodeGeneratorActivity's QR image view to mQrCodeIw, failing at construction if the
 * layout lacks qr_code_iw, and nulls it on unbind.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class QrCodeGeneratorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QrCodeGeneratorActivity target;

  public QrCodeGeneratorActivity_ViewBinding(QrCodeGeneratorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mQrCodeIw = Utils.findRequiredViewAsType(source, R.id.qr_code_iw, "field 'mQrCodeIw'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrCodeGeneratorActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeIw = null;

    super.unbind();
  }
}

/*
 * Shows one waybill's details for signing, collects a handwritten signature and saves a snapshot
 * of the signed panel as a PNG image. onCreate binds the views and calls initData, which parses
 * the "dateMode" JSON extra into a PdaSignData and fills the text views and a barcode of the bill
 * number. It also keeps the "folderPath" extra for later. Pressing save checks that something was
 * signed and copies the pad's bitmap into an image view. It then hides the pad container, renders
 * llUserSign to a bitmap and hands it to saveImg. That method empties the folder before writing.
 * Back and a successful save both finish with result code 4.
 */
package com.example.zto.zto56pdaunity.station.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaSignData;
import com.example.zto.zto56pdaunity.tool.CodeUtils;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.view.SignatureView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 签收签名界面：展示运单信息，采集签名并保存为图片
 */
public class CustomViewActivity extends Activity {
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_bill_num)
    TextView tvBillNum;
    @BindView(R.id.tv_sign_send_name)
    TextView tvSignSendName;
    @BindView(R.id.tv_sign_send_phone)
    TextView tvSignSendPhone;
    @BindView(R.id.tv_sign_weight_vol)
    TextView tvSignWeightVol;
    @BindView(R.id.tv_sign_freight_charge)
    TextView tvSignFreightCharge;
    @BindView(R.id.tv_sign_user_name)
    TextView tvSignUserName;
    @BindView(R.id.tv_sign_user_phone)
    TextView tvSignUserPhone;
    @BindView(R.id.tv_sign_piece)
    TextView tvSignPiece;
    @BindView(R.id.tv_sign_cod_charge)
    TextView tvSignCodCharge;
    @BindView(R.id.iv_bill_code)
    ImageView ivBillCode;
    @BindView(R.id.iv_sign_name_photo)
    ImageView ivSingNamePhoto;
    @BindView(R.id.sv_sign_name)
    SignatureView svSignName;
    @BindView(R.id.ll_user_sign)
    LinearLayout llUserSign;
    @BindView(R.id.ll_sign_name)
    LinearLayout llSignName;

    /**
     * Filled from the "folderPath" extra in initData and used only by the save button; saveImg
     * deletes this directory's contents before writing into it.
     */
    private String imageFilePath = "";//存储路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // features once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_custom_view);
        // Binding must follow setContentView so the ids can be found; initData then relies on
        // every bound field being non-null.
        ButterKnife.bind(this);
        initData();//初始数据
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // The waybill arrives as a JSON string under the "dateMode" key, and Gson maps it onto
        // PdaSignData through the TypeToken.
        String signData = intent.getStringExtra("dateMode");
        imageFilePath = intent.getStringExtra("folderPath");
        PdaSignData data = new Gson().fromJson(signData, new TypeToken<PdaSignData>() {
        }.getType());
        tvBillNum.setText(data.getMainBillNum());                                       //运单号
        tvSignSendName.setText("寄件人：" + data.getSendCustomer());                      //寄件人
        tvSignSendPhone.setText("    电话：" + data.getSendPhone());                     //寄件电话
        // For example, a calc weight of 12.5 and a volume of 0.3 show as "12.5kg/0.3m³".
        tvSignWeightVol.setText(data.getCalcWeight() + "kg/" + data.getVolume() + "m³"); //重量/体积
        tvSignFreightCharge.setText("到付：" + data.getSignFreightCharge());              //到付
        tvSignUserName.setText("收件人：" + data.getSignUserName());                      //收件人
        tvSignUserPhone.setText("    电话：" + data.getSignUserPhone());                 //收件电话
        tvSignPiece.setText(data.getSignPiece() + "件");                                 //件数
        tvSignCodCharge.setText("代收：" + data.getCodCharge());                            //代收金额
        ivBillCode.setImageBitmap(CodeUtils.createBarcode(data.getMainBillNum()));       //生成条形码
        // The sign time is the device clock when the screen opens, not when the image is saved.
        tvSignDate.setText(DateUtil.getDateTime(new Date()));                              //签收时间
    }

    @OnClick({R.id.btn_break, R.id.btn_clear, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_break:
                // The same code 4 is set after a successful save, so the caller receives 4 in both
                // cases.
                setResult(4);
                finish();
                break;
            case R.id.btn_clear://清空
                svSignName.clear();
                break;
            case R.id.btn_save://保存
                //确保顺序：签名-保存-退出
                if (!svSignName.getSigstatus()) {       /*没签名*/
                    ToastUtil.showToastAndSuond(CustomViewActivity.this, "请签名");
                    return;
                }
                // The order matters: the signature is first copied into the image view, then the
                // pad's container is hidden, so the llUserSign snapshot taken next is drawn
                // without the pad container.
                ivSingNamePhoto.setImageBitmap(getCacheBitmapFromView(svSignName));
                llSignName.setVisibility(View.GONE);
                // If saving fails, the screen stays open with the pad container still hidden.
                if (saveImg(getCacheBitmapFromView(llUserSign), imageFilePath, CustomViewActivity.this)) {
                    setResult(4);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取由View生成的Bitmap图片对象(要绘制View的ID)
     *
     * @param view 要绘制图像的View对象
     * @return 由View生成的 Bitmap 对象
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // Enabling and building the drawing cache makes the view render itself into an internal
        // bitmap that getDrawingCache returns.
        final boolean drawingCacheEnabled = true;
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        // The cache can be null, for example when the view has no size yet, and then null is
        // returned to the caller.
        if (drawingCache != null) {
            // The cache is copied before it is disabled, because disabling releases the internal
            // bitmap and the copy must outlive it.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 保存图片到sd卡，并刷新相册
     *
     * @param bm    图片对象
     * @param folderPath 存储目录
     * @param context    调用对象
     */
    public static boolean saveImg(Bitmap bm, String folderPath, Context context) {
        try {
            // Every save first clears the folder, so it holds at most the image written by this
            // call.
            DeleteFileUtil.deleteDirectory(folderPath);
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // folderPath is joined with no separator, so it must end with "/". For example,
            // "/sdcard/sign/" gives "/sdcard/sign/1234567890123.png".
            File file = new File(folderPath + System.currentTimeMillis() + ".png");
            // The name is the current millisecond, so a clash needs an existing file with the same
            // timestamp. In that case nothing is written and false is returned.
            if (file.exists()) {
                ToastUtil.showToastAndSuond(context, "该图片已存在!");
                return false;
            }
            // Try-with-resources closes the stream even if compress throws. PNG is lossless, so
            // the quality value of 100 has no effect.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The media scanner broadcast makes the new file visible to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Screen where a user sends a text message or a photo to a server endpoint as an inquiry and sees
 * the conversation in a WebView. onCreate binds the views and click listeners, and onResume builds
 * the page URL from the user name, customer id and brand code and loads it. A photo comes from the
 * camera or the gallery after a runtime permission check, is decoded at reduced size, rotated by
 * its EXIF orientation and JPEG-compressed into a cache file on a background task, and then
 * uploaded by uploadAngelTalk; typed text goes straight to uploadAngelTalk. The fields content,
 * photoFile and imagePath carry state between these steps, and a successful upload clears the
 * input and reloads the page through onResume. Links in the page that start with "toapp" are split
 * on ":::" and opened as native screens.
 */
package com.alvobex.beautynus.screen.angel;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.store.StoreInfoActivity;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CustomAnimation;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.MultiPartUploader;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

//엔젤톡톡
public class AngelTalkTalkActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell a gallery pick from a camera capture.
     */
    private final int PHOTO_ALBUM_REQUEST_CODE = 100;
    private final int PHOTO_CAMERA_REQUEST_CODE = 101;

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult uses them to know
     * whether two (gallery) or three (camera) permissions were asked for, and so how many
     * grantResults entries it reads.
     */
    private final int PHOTO_PERMISSION_SDRD_REQUEST_CODE = 200; // 갤러리
    private final int PHOTO_PERMISSION_SDRDCA_REQUEST_CODE = 300; // 카메라

    /**
     * Assigned to this activity in setFindById and used as the Context for intents, dialogs and
     * toasts, including from the inner classes and the async callbacks.
     */
    public Context context;

    public CustomAnimation customAnimation;
    /**
     * Holds the decoded and rotated picture between onActivityResult and compressAndSaveImage.
     */
    public Bitmap photoBitmap = null; // 촬영된 사진
    /**
     * JPEG handed to the uploader. compressAndSaveImage creates it as writeImage.jpg in the
     * external cache dir when it is null, and uploadAngelTalk sets it back to null after each
     * upload finishes, whatever the result.
     */
    public File photoFile = null; // 전송할 파일
    /**
     * Message text sent as the "content" form field. The send button sets it from the input, and
     * both photo paths empty it so that a photo is sent without text.
     */
    public String content = "";

    public TextView titleView;
    public ImageView plusIcon;

    public RelativeLayout talkArea; // 사진촬영 & 엔젤예약
    public ButtonWrap talkPlusButton; // + 아이콘

    public ButtonWrap reservationButton; // 클릭시 엔젤예약
    public ButtonWrap photoButton; // 클릭시 사진

    public WebView webView;

    public EditText messageInput; // 사용자 글쓰는곳

    public ButtonWrap sendButton; // 전송 버튼

    /**
     * Read from the launching intent's "brandCd" extra, or from stored preferences when the intent
     * has no extras. It goes into the page URL, the upload form and several outgoing intents.
     */
    public String brandCode = "";
    public ButtonWrap reloadButton;
    public View closeButton;
    // 관심제품 설정
    public ButtonWrap interestedButton;

    /**
     * Absolute path of the file the camera app writes to. createImageUri sets it before the
     * capture starts, and onActivityResult reads it back to decode the photo.
     */
    public String imagePath = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // startRender and endRender with the CREATED state bracket layout inflation and view
        // setup.
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.CREATED;
        instance.startRender(this, renderState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angel_talk_talk);

        //스크린 트래킹
        TrackingHelper.logScreen("뷰티엔젤>엔젤톡톡","angeltalktalk");
        // setFindById must run first because it assigns the views and context that setClickEvent
        // then registers listeners on; the reverse order would dereference null fields.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    // activity 종료 실행
    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * Runs the base setup first, then installs this screen's clients. Page events then drive the
     * progress indicator, and "toapp" links and JavaScript dialogs are handled by the inner
     * classes below.
     */
    @Override
    public void initWebView(WebView mWebView, String url) {
        super.initWebView(mWebView, url);

        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(new JsDialogChromeClient());
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 on a background thread. Back on the UI thread, it
     * starts the upload only if the file exists on disk.
     */
    public final void compressAndSaveImage(final Bitmap bitmap) { // bitmap을 압축후 이미지 파일로 저장

        AsyncTask<Void, Void, File> async = new AsyncTask<Void, Void, File>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public File doInBackground(Void... params) { // 쓰레드에서 실행되는 내용
                // Every photo reuses the same file name. createNewFile does nothing when the file
                // already exists, and FileOutputStream truncates it, so each photo replaces the
                // previous one.
                if (photoFile == null)
                    photoFile = new File(getExternalCacheDir().getAbsolutePath(), "writeImage.jpg");
                FileOutputStream fos = null;
                try {
                    photoFile.createNewFile(); // 파일 생성
                    fos = new FileOutputStream(photoFile); // 바이트 단위로 저장하기 위해서
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos); // 파일에 저장
                } catch (Exception e) {
                    // A failure while writing is only printed; the file is still returned, and
                    // onPostExecute decides from its existence.
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return photoFile;
            }

            @Override
            public void onPostExecute(File file) { // UI 관련 작업
                super.onPostExecute(file);

                try {
                    // file is the same photoFile reference returned above; any exception here,
                    // including a null file, is swallowed and no upload starts.
                    if (file.exists()) {
                        uploadAngelTalk();
                    }
                } catch (Exception e) {
                }

            }
        };
        async.execute();
    }

    /**
     * For "camera", needs storage read, storage write and CAMERA; for "gallery", only the two
     * storage permissions. When all are granted, the picker opens at once; otherwise the
     * permissions are requested and the flow continues in onRequestPermissionsResult. Any other
     * type string does nothing. onClick calls this only on API 23 and above, where these
     * runtime-permission calls exist.
     */
    @TargetApi(23)
    public final void checkPhotoPermission(String type) {

        if (type.equals("camera")) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();

            } else {

                // The toast appears only when the system says a rationale should be shown; the
                // permission request is made either way.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "사진 업로드 시 권한 허용이 필요합니다.", Toast.LENGTH_SHORT).show();
                }

                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA}, PHOTO_PERMISSION_SDRDCA_REQUEST_CODE);

            }


        } else if (type.equals("gallery")) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery();

            } else {

                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "사진 업로드 시 권한 허용이 필요합니다.", Toast.LENGTH_SHORT).show();
                }

                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHOTO_PERMISSION_SDRD_REQUEST_CODE);

            }

        }
    }

    // 촬영된 사진의 경로를 만들기 위함
    public final Uri createImageUri() {
        File dir = new File(getFilesDir(), "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");

        imagePath = imageFile.getAbsolutePath();

        return FileProvider.getUriForFile(AngelTalkTalkActivity.this, getApplicationContext().getPackageName() + ".fileprovider", imageFile);
    }

    // 이미지의 회전
    public final Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        if (orientation != 0 && bitmap != null) {

            Matrix m = new Matrix();
            m.setRotate(orientation, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            try {
                Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap can return the source itself; the source is recycled only when a
                // new bitmap was made, so callers must use only the returned bitmap.
                if (bitmap != converted) {
                    bitmap.recycle();
                    bitmap = converted;
                }
            } catch (OutOfMemoryError o) {
                // On OutOfMemoryError the original, unrotated bitmap is returned.
                BALog.e("OutOfMemoryError");
            }
        }

        return bitmap;
    }

    /**
     * Both branches start ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT pointing at a fresh file from
     * createImageUri. On API 23 and below, the intent also carries URI read and write grant flags
     * so the camera app can write through the FileProvider URI. The result comes back with
     * PHOTO_CAMERA_REQUEST_CODE.
     */
    public final void openCamera() {

        if (Build.VERSION.SDK_INT <= 23) { // SDK 23(마쉬멜로) 이하인 경우
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri()); // 파일이 저장될 파일 경로와 파일명을 입력
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, PHOTO_CAMERA_REQUEST_CODE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri()); // 파일이 저장될 파일 경로와 파일명을 입력
            startActivityForResult(intent, PHOTO_CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Opens a picker over external images; the chosen item's content URI comes back as
     * data.getData() with PHOTO_ALBUM_REQUEST_CODE.
     */
    public final void openGallery() {

        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType(MediaStore.Images.Media.CONTENT_TYPE);
        i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, PHOTO_ALBUM_REQUEST_CODE);

    }

    /**
     * Reloads through JavaScript in the page that is currently shown, rather than rebuilding the
     * URL as onResume does.
     */
    public final void reloadWebView() {
        webView.loadUrl("javascript:window.location.reload( true )");
    }

    /**
     * Maps an EXIF orientation tag to a rotation angle for rotateBitmap. For example,
     * ORIENTATION_ROTATE_90 gives 90; normal, mirrored and undefined values give 0, so those
     * images are not rotated.
     */
    public final int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else
            return 0;
    }

    /* 이미지 절대경로 추출 */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        cursor.close();
        return path;
    }

    @Override
    public void onResume() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.RESUMED;
        instance.startRender(this, renderState);
        super.onResume();

        // Query parameters are joined as plain strings. With brand code "B1", for example, the URL
        // ends in "&brandCd=B1".
        String urls = Common.AppAngelTalkTalk + "?userName=" + prefData.getPREF_NAME() + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&brandCd=" + brandCode;

        initWebView(webView, urls);
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    /**
     * Shows progress, then posts a multipart request to Common.AppInsertAngel. The request has
     * five form fields and photoFile under the part name "file", and the integer the uploader
     * returns is kept. On the UI thread, progress is hidden, and only a result of 200 counts as
     * success.
     */
    public final void uploadAngelTalk() {

        AsyncTask<Void, Void, Void> asycn = new AsyncTask<Void, Void, Void>() {

            // Compared with 200 in onPostExecute; it stays at its default 0 when the uploader
            // throws.
            public int result;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... unused) {

                try {
                    HashMap<String, String> Hash = new HashMap<String, String>();
                    Hash.put("ucstmId", prefData.getPREF_UCSTMID());
                    Hash.put("userNm", prefData.getPREF_NAME());
                    Hash.put("brandCd", brandCode);
                    Hash.put("shopCd", prefData.getShopCd());
                    Hash.put("content", content);

                    result = MultiPartUploader.MultiPart(Common.AppInsertAngel, photoFile, Hash, "file");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);

                try {
                    hideProgress();

                    // Cleared whatever the result, so the next photo starts from a new File object
                    // at the same cache path.
                    photoFile = null;

                    if (result == 200) {
                        Toast.makeText(context, "전송되었습니다.", Toast.LENGTH_SHORT).show();
                        messageInput.setText("");
                        messageInput.clearFocus();

                        // Calling onResume directly reuses its URL building to reload the
                        // conversation after a successful send; its agent calls run as well.
                        onResume();
                    }
                } catch (Exception e) {

                }

            }
        };

        asycn.execute();
    }

    @Override
    public void onStart() {
        // Same render bracket as onCreate, using the STARTED state.
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.STARTED;
        instance.startRender(this, renderState);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Releases the WebView; any exception it throws is ignored.
            webView.destroy();
        } catch (Exception e) {
        }

    }

    /**
     * Both branches decode the image at reduced size, rotate it by its EXIF tag, clear content and
     * hand the bitmap to compressAndSaveImage, which goes on to upload it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PHOTO_ALBUM_REQUEST_CODE) {
            // Gallery results are handled only on RESULT_OK, since data then carries the picked
            // image URI.
            if (resultCode == RESULT_OK) {
                try {

                    // 비트맵 생성
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    opts.inScaled = false;
                    opts.inDither = false;
                    // inSampleSize 4 takes every fourth pixel in each dimension. A 4000×3000
                    // photo, for example, decodes to 1000×750, one sixteenth of the pixels.
                    opts.inSampleSize = 4; // 사진을 1/4사이즈로 줄여서 메모리 로딩을 시킨다.
                    photoBitmap = BitmapFactory.decodeFile(getRealPathFromUri(AngelTalkTalkActivity.this, data.getData()), opts);

                    int exifOrientation;
                    int exifDegree;
                    // The URI is resolved to a path a second time because ExifInterface is built
                    // here from a file path.
                    ExifInterface exif = new ExifInterface(getRealPathFromUri(AngelTalkTalkActivity.this, data.getData()));

                    // 비트맵 회전(EXIF 사용)
                    exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    exifDegree = exifToDegrees(exifOrientation);
                    photoBitmap = rotateBitmap(photoBitmap, exifDegree);

                    content = "";
                    compressAndSaveImage(photoBitmap);


                } catch (Exception e) {
                }

            }
        } else if (requestCode == PHOTO_CAMERA_REQUEST_CODE) {

            // The camera branch reads the file at imagePath, which createImageUri set when the
            // capture began; any exception from decoding or reading EXIF is printed and nothing is
            // uploaded.
            try {

                // 비트맵 생성
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                opts.inScaled = false;
                opts.inDither = false;
                opts.inSampleSize = 4; // 사진을 1/4사이즈로 줄여서 메모리 로딩을 시킨다.
                photoBitmap = BitmapFactory.decodeFile(imagePath, opts);

                int exifOrientation;
                int exifDegree;
                ExifInterface exif = new ExifInterface(imagePath);

                // 비트맵 회전(EXIF 사용)
                exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                exifDegree = exifToDegrees(exifOrientation);
                photoBitmap = rotateBitmap(photoBitmap, exifDegree);

                content = "";
                compressAndSaveImage(photoBitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // startEvent and endEvent bracket the click dispatch, both using this class path and the
        // "onClick" label.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/beautynus/screen/angel/AngelTalkTalkActivity", "onClick");
        switch (view.getId()) {

            case R.id.bt_head_close_btn: // 화면 종료
                finishActivity();
                break;

            case R.id.bt_2depth_head_angel_reload: // 새로고침
                reloadWebView();
                break;

            case R.id.bt_angel_reservation: // 엔젤예약

                Intent intent = new Intent(context, AngelReservationActivity.class);
                intent.putExtra("brandCd", brandCode);
                startActivity(intent);

                break;

            case R.id.bt_angel_photo: // 사진

                try {

                    // The dialog passes the index of the tapped item: 0 takes a photo, 1 opens the
                    // album, and 2 (cancel) matches no case and only dismisses the dialog.
                    final CharSequence[] item = new CharSequence[]{"사진촬영", "사진앨범", "취소"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(AngelTalkTalkActivity.this);
                    builder.setItems(item, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int items) {

                            int version = Build.VERSION.SDK_INT;

                            switch (items) {

                                case 0: // 사진촬영

                                    // Below API 23, permissions are granted at install time, so
                                    // the camera opens directly; the same holds for the gallery
                                    // below.
                                    if (version >= 23) {
                                        checkPhotoPermission("camera");
                                    } else {
                                        openCamera();
                                    }

                                    break;

                                case 1: // 사진앨범

                                    if (version >= 23) {
                                        checkPhotoPermission("gallery");
                                    } else {
                                        openGallery();
                                    }

                                    break;
                            }
                            dialogInterface.dismiss();
                        }
                    });

                    builder.show();

                } catch (Exception e) {
                }

                break;

            case R.id.bt_angel_send: // 전송 버튼

                // The text is passed through StringUtil.fromHtml and trimmed, so surrounding
                // whitespace is not sent.
                content = StringUtil.fromHtml(messageInput.getText().toString()).trim();

                // The byte length is 0 only for an empty string; in that case a prompt toast is
                // shown and the field is cleared instead of uploading.
                if (content.getBytes().length <= 0) {
                    Toast.makeText(this, "문의사항을 남겨주세요.", Toast.LENGTH_SHORT).show();
                    messageInput.setText("");
                } else {
                    uploadAngelTalk();
                }


                break;

            case R.id.bt_angel_interested: // 관심제품설정

                Intent i = new Intent(context, PublicWebviewActivity.class);

                // Opens the interest-product page in a shared WebView screen, with the flag
                // angelTalkYn=Y and the current brand code.
                i.putExtra("url", Common.AppInterestProduct
                        + "?userName=" + prefData.getPREF_NAME()
                        + "&ucstmId=" + prefData.getPREF_UCSTMID()
                        + "&angelTalkYn=Y"
                        + "&brandCd=" + brandCode);
                i.putExtra("view_type", "WV_TYPE_MYPAGE_ANGELTALK");
                startActivity(i);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_angel_talk_plus: // + 버튼

                // Visibility is read as the toggle state. The icon turns 0→135 degrees when the
                // area opens and 135→0 when it closes, so the icon and the area stay in step.
                if (talkArea.getVisibility() == View.GONE) {
                    talkArea.setVisibility(View.VISIBLE);
                    customAnimation.rotate(plusIcon, 0, 135);
                } else {
                    talkArea.setVisibility(View.GONE);
                    customAnimation.rotate(plusIcon, 135, 0);
                }

                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/angel/AngelTalkTalkActivity", "onClick");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the order of the array passed in checkPhotoPermission: storage
        // read, storage write, then CAMERA for the camera request. A value of 0 is
        // PERMISSION_GRANTED.
        switch (requestCode) {
            case PHOTO_PERMISSION_SDRD_REQUEST_CODE: // 갤러리 접근권한

                // 0 : 허용, -1 : 거부
                if (grantResults[0] == 0 && grantResults[1] == 0) {
                    // All requested permissions were granted, so the picker opens here in place of
                    // the call checkPhotoPermission skipped.
                    openGallery();
                } else {
                    try {
                        // On any denial, CustomPermissionDialog is shown, naming the storage
                        // permission; the camera case names both storage and camera.
                        CustomPermissionDialog dlg = new CustomPermissionDialog(context, "사진 업로드 시", "'저장공간'");
                        dlg.show();
                    } catch (Exception e) {
                    }
                }
                break;


            case PHOTO_PERMISSION_SDRDCA_REQUEST_CODE: // 카메라 권한

                if (grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) { // 0 : 허용, -1 : 거부
                    openCamera();
                } else {

                    try {
                        CustomPermissionDialog dlg = new CustomPermissionDialog(context, "사진 업로드 시", "'저장공간, 카메라'");
                        dlg.show();
                    } catch (Exception e) {
                    }

                }
                break;
        }
    }


    @Override
    public void setClickEvent() {
        // Routes the seven clickable views to onClick, which switches on their ids.
        super.setClickEvent();

        closeButton.setOnClickListener(this);
        talkPlusButton.setOnClickListener(this);
        reservationButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        interestedButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

    }

    @Override
    public void setFindById() {
        super.setFindById();

        context = AngelTalkTalkActivity.this;

        try {
            // When the intent has no extras, getExtras returns null; the resulting exception falls
            // to the catch, which uses the brand code saved in preferences.
            brandCode = getIntent().getExtras().getString("brandCd");
        } catch (Exception e) {
            brandCode = prefData.getBrandCd();
        }

        customAnimation = new CustomAnimation();

        closeButton = findViewById(R.id.bt_head_close_btn);
        talkPlusButton = (ButtonWrap) findViewById(R.id.bt_angel_talk_plus);
        reservationButton = (ButtonWrap) findViewById(R.id.bt_angel_reservation);
        photoButton = (ButtonWrap) findViewById(R.id.bt_angel_photo);
        sendButton = (ButtonWrap) findViewById(R.id.bt_angel_send);
        reloadButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_angel_reload);
        interestedButton = (ButtonWrap) findViewById(R.id.bt_angel_interested);

        messageInput = (EditText) findViewById(R.id.et_write_txt);
        titleView = (TextView) findViewById(R.id.tv_head_center_text);
        // The header title is set here once; the rest of the screen's content comes from the
        // WebView.
        titleView.setText(getString(R.string.str_angel_talk));

        plusIcon = (ImageView) findViewById(R.id.iv_angel_talk_plus);

        talkArea = (RelativeLayout) findViewById(R.id.rl_angel_talk_area);
        webView = (WebView) findViewById(R.id.wv_angel_talk_talk);

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Webclient 영역
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public class PageWebViewClient extends WebViewClient {

        /**
         * Progress is hidden as soon as the new content is visible, which can come before
         * onPageFinished; hiding it again there covers both orders.
         */
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            hideProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page load shows progress; the two callbacks above hide it.
            showProgress();
        }

        /**
         * App links take the form "toapp:::AppViewMove:::<target>:::<arg>". For example,
         * "toapp:::AppViewMove:::ToGoodsAngelDetail:::P01" opens ProductDetailActivity with
         * productCd P01 and angelTalkTalk Y, and the target "shopInfo" opens StoreInfoActivity
         * with the brand and shop codes. Other toapp commands do nothing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String[] params = url.split(":::");

            // The prefix check ignores case, but the parts after the split are compared exactly.
            if (url.toLowerCase().startsWith("toapp")) {

                if (params[1].equals("AppViewMove")) {

                    if(params[2].equals("ToGoodsAngelDetail")){
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productCd", params[3]);
                        intent.putExtra("angelTalkTalk", "Y");
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    } else if(params[2].equals("shopInfo")) {
                        Intent intent = new Intent(context, StoreInfoActivity.class);
                        intent.putExtra("brandCd", brandCode);
                        intent.putExtra("shopCd", prefData.getShopCd());
                        startActivity(intent);
                    }
                }

            } else {
                // Other URLs are loaded into the same WebView; returning true for every URL keeps
                // the WebView from also navigating on its own.
                view.loadUrl(url);
            }

            return true;
        }
    }

    /**
     * Shows the page's JavaScript alert and confirm dialogs as native dialogs. Returning true
     * tells the WebView the dialog is handled, and the page's script waits until the JsResult is
     * confirmed or cancelled. setCancelable(false) means the dialog can only close through one of
     * its buttons.
     */
    public class JsDialogChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .create()
                        .show();
            } catch (Exception ex) {
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // OK calls confirm and Cancel calls cancel, so the page's confirm() returns true or
            // false to match.
            try {

                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                        .create()
                        .show();

            } catch (Exception e) {

            }
            return true;
        }
    }

}

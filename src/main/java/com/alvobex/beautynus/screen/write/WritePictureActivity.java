/*
 * Lets the user write a text post and optionally attach one picture from the camera or the
 * gallery, then uploads both as a multipart request. The "category" extra picks the kind of post:
 * "SRV", "PRV" (which shows a star rating) or any other value. That choice sets the hint, the
 * length limit and the upload fields. The camera and gallery buttons go through runtime permission
 * checks first, then onActivityResult decodes the picture at reduced size, rotates it by its EXIF
 * tag and shows it. Posting checks the text length and a word filter. With a picture, saveBitmap
 * writes a cache JPEG and then calls uploadReview; without one, uploadReview runs directly. The
 * fields bitmap, imageFile, imagePath and canAddPicture carry the picture state between these
 * steps.
 */
package com.alvobex.beautynus.screen.write;

import android.annotation.SuppressLint;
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.DBHelper;
import com.alvobex.beautynus.utils.MultiPartUploader;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class WritePictureActivity extends BaseAppCompatActivity implements View.OnClickListener{

    //region 데이터 Tag
    public static final String SPOT_PHOTO_FOLDER = "img";
    public static final int TAKE_CAMERA_IMAGE = 100;
    /**
     * Request code used by every camera launch; onActivityResult handles it by decoding the file
     * at imagePath.
     */
    public static final int TAKE_CAMERA_IMAGE_24 = 101;
    /**
     * Shares the value 100 with TAKE_CAMERA_IMAGE, which is no longer requested: the camera always
     * uses TAKE_CAMERA_IMAGE_24.
     */
    public static final int INTENT_MEDIA = 100;
    /**
     * Runtime permission request codes matched in onRequestPermissionsResult: the gallery asks for
     * two permissions and the camera for three.
     */
    public static final int PERMISSION_CHECK_GALLERY_CODE = 200;
    public static final int PERMISSION_CHECK_CAMERA_CODE = 300;
    /**
     * The decoder keeps one pixel out of every 4 along each side, so a 4000x3000 photo decodes to
     * 1000x750, using one sixteenth of the memory.
     */
    private static final int BITMAP_SAMPLE_SIZE = 4;

    /**
     * This and the next code fields are read from intent extras in setFindById; which of them
     * uploadReview sends depends on category.
     */
    public String reviewSeq;

    public  String productCd;          //상품 번호

    public  String brandCd;            //브랜드 코드

    /**
     * Compared against "SRV" and "PRV" in setFindById, onClick and uploadReview. Any other value
     * takes the 200-character, no-rating path.
     */
    public  String category;            //상품인지 매장인지

    public String contentSeq;              //컨텐츠 번호

    public String shopCd;                 //매장 코드

    /**
     * Absolute path of the file that createImageUri prepares for the camera; the camera branch of
     * onActivityResult decodes from it.
     */
    public String imagePath = "";

    /**
     * Set to this at the start of setFindById and used for every dialog and toast.
     */
    public Context hostContext;

    public EditText contentEdit = null;

    /**
     * Holds the decoded, rotated picture. A non-null value means a picture is attached, which
     * confirmCancel and the post button both check.
     */
    public Bitmap bitmap = null;

    /**
     * Filled from the edit text just before the word filter runs, then sent by uploadReview.
     */
    public String content = "";           //컨텐츠 내용

    /**
     * Becomes false once a picture is shown and is set back to true by the delete button.
     * openCamera and openGallery refuse with a one-picture dialog while it is false.
     */
    public Boolean  canAddPicture = Boolean.TRUE;

    /**
     * Cache JPEG written by saveBitmap and handed to the uploader. It stays null until a save
     * happens and is reset when the picture is deleted.
     */
    public File imageFile=null;

    /**
     * Visible only for "PRV". Its rating is truncated to an int and sent as starPoint.
     */
    public RatingBar ratingBar;            //별설정시
    //region 버튼, 텍스트 변수
    public ButtonWrap backButton;
    public ButtonWrap writeButton;
    public ButtonWrap deleteButton;
    public ButtonWrap cameraButton;
    public ButtonWrap galleryButton;
    public TextView titleView;
    public ImageView pictureView;

    //endregion

    /**
     * @see액티비티 처리를 종료한다.
     */
    @Override
    public void finishActivity() {
        // Delegates entirely to the base class; the confirm dialogs and a successful upload all
        // leave the screen through here.
        super.finishActivity();

    }

    /**
     * @param bitmap 이미지를 썸네일 로컬 캐시에 저장한다.
     */

    @SuppressLint("StaticFieldLeak")
    public final void saveBitmap(final Bitmap bitmap) {

        // Compresses on a background thread, then starts the upload on the main thread. A failure
        // while writing is only printed, and the file is still returned to onPostExecute.
        new AsyncTask<Void, Void, File>() {

            @Override
            public File doInBackground(Void... params) {

                if (imageFile == null) {

                    // Uses one fixed name in the external cache, so each save overwrites the
                    // previous file. The file is kept in imageFile so the delete button can remove
                    // it.
                    imageFile = new File(getExternalCacheDir().getAbsolutePath(), "writeImage.jpg");
                }

                OutputStream fOut = null;
                try {
                    // createNewFile does nothing if the file already exists; the FileOutputStream
                    // then truncates it before writing.
                    imageFile.createNewFile();
                    fOut = new FileOutputStream(imageFile);
                    // JPEG quality 50 trades image detail for a smaller upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    try {
                        if (fOut != null) {
                            // Closing in finally releases the stream even when compress throws.
                            fOut.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                return imageFile;
            }
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(final File source) {
                super.onPostExecute(source);


                // The upload starts only if the file exists; otherwise nothing further happens and
                // the user stays on the screen.
                if (source.exists()) {

                    uploadReview();
                }

            }
        }.execute();
    }


    public final void confirmCancel(){
        try {
            // The text is trimmed, so whitespace alone counts as empty. An empty text with no
            // picture closes at once; anything else asks first. Any exception in this method is
            // swallowed.
            if(TextUtils.isEmpty(contentEdit.getText().toString().trim()) && bitmap == null){

                finishActivity();

            } else {

                // The dialog cannot be dismissed by touching outside it: OK finishes the screen
                // and Cancel only closes the dialog.
                new AlertDialog.Builder(hostContext)
                        .setMessage("작성중인 내용이 있습니다.\n글쓰기를 취소하시겠습니까?")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                finishActivity();
                            }

                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        })
                        .create().show();
            }
        }catch (Exception e){

        }


    }

    /**
     * @see 타겟버전 (23) 사진 업로드 관련 퍼미션 요청
     * @param target 버튼을 선택하여 사진가져오기 시도
     */
    @TargetApi(23) public final void requestSourcePermission(String target) {
        // 촬영
        if (target.equals("camera")) {

            // The camera path needs storage read, storage write and CAMERA all granted before it
            // opens the camera; otherwise it requests all three.
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) {

                openCamera();

            } else {

                // Only the write-storage rationale decides whether the explanatory toast appears
                // before the system request.
                if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "사진 업로드 시 권한 허용이 필요합니다.", Toast.LENGTH_SHORT).show();
                }

                // The order READ, WRITE, CAMERA matters, because onRequestPermissionsResult reads
                // grantResults at indices 0 to 2 in this order. A target other than "camera" or
                // "gallery" does nothing.
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, PERMISSION_CHECK_CAMERA_CODE);
            }

            // 갤러리
        } else if (target.equals("gallery")) {

            // The gallery path needs only the two storage permissions.
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                openGallery();

            } else {

                if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "사진 업로드 시 권한 허용이 필요합니다.", Toast.LENGTH_SHORT).show();
                }

                // Two entries, read back as grantResults[0] and grantResults[1].
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_CHECK_GALLERY_CODE);
            }
        }
    }

    /**
     * @see 이미지 Uri생성하여 리턴
     * @return
     */
    public final Uri createImageUri() {

        // Places camera output under an "img" folder in the app's internal files directory,
        // creating the folder on first use.
        File storage = new File(getFilesDir(), SPOT_PHOTO_FOLDER);

        if (!storage.exists()){
            storage.mkdirs();
        }

        // The name is the current time in milliseconds plus ".jpg", so each capture gets a new
        // file.
        File newImage = new File(storage, System.currentTimeMillis() + ".jpg");
        // Side effect: onActivityResult later decodes from this path, so this method must run
        // before the camera intent is launched.
        imagePath = newImage.getAbsolutePath();

        // The FileProvider authority is the package name plus ".fileprovider". The camera app
        // receives a content Uri it can write to, not a raw file path.
        return FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", newImage);
    }

    /**
     * @see 이미지 파일 회전
     * @param bitmap 이미지
     * @param degrees 회전값 {0, 90, 180, 270}
     * @return 이미지 파일 리턴
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Returns the input unchanged when degrees is 0 or the bitmap is null.
        if (degrees != 0 && bitmap != null) {
            Matrix m = new Matrix();
            // Rotates about the centre. The resulting bitmap swaps its sides for 90 or 270, so
            // 1000x750 becomes 750x1000.
            m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

            try {
                Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap can return the source object itself. Only a new object lets the
                // source be recycled, so the bitmap that is returned is never a recycled one.
                if (bitmap != converted) {
                    bitmap.recycle();
                    bitmap = converted;
                }
            } catch (OutOfMemoryError ex) {
                // On out-of-memory the original bitmap comes back unrotated.
                BALog.e("rotate_", "OutOfMemoryError");
            }
        }
        return bitmap;
    }

    /**
     * @see exif 회전값을 degrees 값으로 변환
     * @param exifOrientation exif 회전값
     * @return degrees 값 리턴 {0, 90, 180, 270}
     */
    public final int exifToDegrees(int exifOrientation) {
        // Maps only the three pure rotation tags. Flip and transpose tags, and unknown values,
        // give 0, so such images are shown without rotation.
        if(exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ) {
            return 90;
        } else if( exifOrientation == ExifInterface.ORIENTATION_ROTATE_180 ) {
            return 180;
        } else if( exifOrientation == ExifInterface.ORIENTATION_ROTATE_270 ) {
            return 270;
        } else {
            return 0;
        }
    }

    /**
     * @see 카메라 실행 - canAddPicture: 이미지를 올릴 수 있는 지 판단하기 위한 boolean값
     */
    public final void openCamera() {

        // With a picture already attached, the one-picture dialog is shown instead of the camera.
        if(canAddPicture){

            int nVersion = Build.VERSION.SDK_INT;

            // API 23 이하
            if (nVersion <= 23) {
                // The camera app writes the full-size file to the Uri given in EXTRA_OUTPUT, and
                // the result is handled like the API 24 branch.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                // The intent returns no image data; the picture is read from imagePath when this
                // request code comes back.
                startActivityForResult(intent, TAKE_CAMERA_IMAGE_24);
                // API 24 이상
            } else if (nVersion >= 24) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                startActivityForResult(intent, TAKE_CAMERA_IMAGE_24);
            }

        }else{

            try {
                // The dialog only informs, its OK button does nothing, and any exception is
                // ignored.
                new AlertDialog.Builder(hostContext)
                        .setMessage("사진등록은 1건만 가능합니다.")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        })

                        .create().show();
            } catch (Exception e) {

            }
        }


    }

    /**
     *@see 갤러리 실행 - canAddPicture: 이미지를 올릴 수 있는 지 판단하기 위한 boolean값
     */
    public final void openGallery() {

        if(canAddPicture){

            // Picks from the shared external image collection; the result arrives under
            // INTENT_MEDIA (100).
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("vnd.android.cursor.dir/image");
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, INTENT_MEDIA);

        }else{

            try {
                new AlertDialog.Builder(hostContext)
                        .setMessage("사진등록은 1건만 가능합니다.")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        })

                        .create().show();
            } catch (Exception e) {

            }
        }

    }

    /**
     * @see 갤러리 접근
     * @param contentUri 갤러리 Uri 받아서
     * @return 실제 파일의 경로 리턴
     */

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Queries the content Uri and reads the DATA column of the first row. This expects the
        // provider to return at least one row that has that column.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();
        return imgPath;
    }

    /**
     * @see 갤러리 or 카메라 실행 후 이미지 콜백
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery branch acts only on RESULT_OK, so a cancelled pick leaves the state
        // unchanged.
        if (requestCode == INTENT_MEDIA) {
            if (resultCode == RESULT_OK) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at four bytes per pixel with no density scaling, so only
                    // inSampleSize shrinks the image.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inScaled = false;
                    options.inDither = false;
                    options.inSampleSize = BITMAP_SAMPLE_SIZE;

                    // The content Uri is resolved to a file path twice, once to decode the pixels
                    // and once to read the EXIF orientation from the same file.
                    bitmap = BitmapFactory.decodeFile(getRealPathFromUri(this, data.getData()), options);

                    Uri uri = data.getData();
                    ExifInterface exif = new ExifInterface(getRealPathFromUri(this, data.getData()));
                    int exifOrientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);

                    // The picture is rotated, shown and made deletable, and further picks are
                    // blocked. If an earlier step throws, these later steps are skipped and the
                    // exception is printed.
                    bitmap = rotateBitmap(bitmap,exifToDegrees(exifOrientation));
                    pictureView.setImageBitmap(bitmap);
                    deleteButton.setVisibility(View.VISIBLE);

                    canAddPicture = false;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == TAKE_CAMERA_IMAGE_24) {
            // Reads the file the camera wrote at the path createImageUri stored, then applies the
            // same decode and rotate steps as the gallery branch.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inScaled = false;
                options.inDither = false;
                options.inSampleSize = BITMAP_SAMPLE_SIZE;

                bitmap = BitmapFactory.decodeFile(imagePath, options);

                ExifInterface exif = new ExifInterface(imagePath);
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Logs the raw orientation tag and the file path through BALog.e.
                BALog.e("@@@@1",""+exifOrientation);
                int exifDegree = exifToDegrees(exifOrientation);
                bitmap = rotateBitmap(bitmap,exifDegree);
                BALog.e("@@@@2",imagePath);
                pictureView.setImageBitmap(bitmap);
                deleteButton.setVisibility(View.VISIBLE);

                canAddPicture = false;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the header back button.
        confirmCancel();
    }

    @Override
    public void onClick(View view) {

        // The whole click handling is wrapped in a start and end event of the monitoring agent,
        // keyed by the class path and "onClick".
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/write/WritePictureActivity","onClick");
        int nVersion = Build.VERSION.SDK_INT;

        switch (view.getId()){

            case R.id.bt_2depth_head_write_back:

                confirmCancel();
                break;

            case R.id.bt_2depth_head_write:

                // Posting needs at least 5 characters after trimming; shorter text gets only a
                // dialog.
                if (contentEdit.getText().toString().trim().length() < 5) {
                    try {
                        new AlertDialog.Builder(hostContext)
                                .setMessage("5자 이상 입력해야 글을 등록 할 수 있습니다.")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }

                                })

                                .create().show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // "SRV" and "PRV" allow up to 1000 trimmed characters and other categories
                    // 200. These mirror the LengthFilter set in setFindById. The break leaves the
                    // switch, so nothing is uploaded.
                    if(category.equals("SRV")){
                        if (contentEdit.getText().toString().trim().length() > 1000) {
                            try {
                                new AlertDialog.Builder(hostContext)
                                        .setMessage("1000자까지 입력할 수 있습니다.")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }

                                        })

                                        .create().show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        }
                   }else if(category.equals("PRV")){

                        if (contentEdit.getText().toString().trim().length() > 1000) {
                            try {
                                new AlertDialog.Builder(hostContext)
                                        .setMessage("1000자까지 입력할 수 있습니다.")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }

                                        })

                                        .create().show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        }


                    }else {

                        if (contentEdit.getText().toString().trim().length() > 200) {
                            try {
                                new AlertDialog.Builder(hostContext)
                                        .setMessage("200자까지 입력할 수 있습니다.")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }

                                        })

                                        .create().show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        }

                    }

                    //보내기 전에 비속어 필터링을 거친다.
                    content = StringUtil.fromHtml(contentEdit.getText().toString().trim());
                    // Words are split on single spaces and each one is checked against DBHelper's
                    // filter. For "good bad" the tokens are "good" and "bad". The first match
                    // shows a dialog and stops the loop. An exception during the check is
                    // swallowed and posting continues.
                    String[] splits = content.split(" ");
                    boolean hasSlang = false;
                    try{
                        for (int k = 0; k < splits.length; k++) {
                            if (DBHelper.getInstance(hostContext).isCheckFilter(splits[k])) {
                                new AlertDialog.Builder(hostContext)
                                        .setMessage("비속어 입력은 불가능합니다.")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }

                                        })

                                        .create().show();
                                hasSlang = true;
                                break;
                            }
                        }
                    }catch(Exception e){

                    }
                    // A filtered word leaves the switch before any upload starts.
                    if (hasSlang) {
                        break;
                    }
                    // With a picture, saveBitmap writes the file and its onPostExecute calls
                    // uploadReview. Without one, the upload runs at once with imageFile as it
                    // stands.
                    if(bitmap != null){
                        saveBitmap(bitmap);
                    }else {
                        uploadReview();
                    }

                }
                break;
            case R.id.bt_write_camera:
                // On API 23 and later, permissions are granted at run time and so go through
                // requestSourcePermission. Earlier versions grant them at install, so the camera
                // opens directly.
                if (nVersion >= 23) {

                    requestSourcePermission("camera");

                } else {

                    openCamera();
                }

                break;
            case R.id.bt_write_gallery:
                // Same split as the camera button, for the gallery.
                if (nVersion >= 23) {

                    requestSourcePermission("gallery");

                } else {

                    openGallery();

                }
                break;
            case R.id.bt_write_picture_delete:

                // Removing the picture clears the view, hides this button, allows a new picture,
                // deletes the cached JPEG and drops the bitmap reference.
                pictureView.setImageResource(0);
                deleteButton.setVisibility(View.GONE);
                canAddPicture = Boolean.TRUE;

                // The cache file exists only if a previous post attempt already ran saveBitmap.
                if(imageFile != null && imageFile.exists()) {

                    imageFile.delete();
                    imageFile = null;
                }

                if(bitmap != null){
                    bitmap = null;
                }

            default:
                break;


        }
        // Ends the monitoring event that started at the top of onClick; the break in each case
        // returns here.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WritePictureActivity","onClick");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The creation stage is measured by the monitoring agent from before super.onCreate until
        // setup finishes.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_write);

        // setFindById must run first, because setClickEvent and setListener use the views it finds
        // and category drives its setup.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.CREATED);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_CHECK_GALLERY_CODE :

                // Indices follow the request order READ, WRITE. A denial of either shows the
                // permission dialog naming storage; otherwise the gallery opens.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    // 권한 없음.
                    new CustomPermissionDialog(hostContext, "사진 업로드 시", "'저장공간'").show();

                } else {
                    // 권한 있음.
                    openGallery();
                }
                break;

            case PERMISSION_CHECK_CAMERA_CODE :

                // Indices 0 to 2 follow the order READ, WRITE, CAMERA. A denial of any of them
                // shows the dialog naming storage and camera.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    // 권한 없음.
                    new CustomPermissionDialog(hostContext, "사진 업로드 시", "'저장공간, 카메라'").show();

                } else {
                    // 권한 있음.
                    openCamera();
                }

                break;
        }
    }



    @Override
    public void onPause() {
        super.onPause();

    }



    @Override
    public void onResume() {
        // The resumed stage is measured around super.onResume.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.RESUMED );
    }

    /**
     * @see 리뷰작성
     */
    @SuppressLint("StaticFieldLeak")
    public final void uploadReview() {

        // resultCode keeps its default of 0 if the upload throws, so onPostExecute then treats the
        // attempt as not successful.
        new AsyncTask<Void, Void, Void>() {

            public int resultCode;

            // The rating is captured on the UI thread when the task is created; a rating of 3.5
            // becomes "3".
            public String starRating = String.valueOf((int)ratingBar.getRating());
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // showProgress runs before the background work and hideProgress after it, whatever
                // the result.
                showProgress();
            }
            @Override
            public Void doInBackground(Void... params) {

                HashMap< String, String> _params = null;
                try {

                    _params = new HashMap<String, String>();



                        // The fields depend on category: "SRV" sends the shop code, "PRV" sends
                        // product, review and star fields with the content sequence under the key
                        // "cotentSeq", and any other category sends contentSeq.
                        if(category.equals("SRV")){
                            _params.put("content",content);
                            // The user id and name come from prefData, which this class uses
                            // without declaring it.
                            _params.put("ucstmId", prefData.getPREF_UCSTMID());
                            _params.put("brandCd", brandCd);
                            _params.put("shopCd", shopCd);
                            _params.put("userNm", prefData.getPREF_NAME());
                            _params.put("commentCategory",category);
                        }else if(category.equals("PRV")){

                            _params.put("cotentSeq",contentSeq);
                            _params.put("reviewSeq",reviewSeq);
                            _params.put("content",content);
                            _params.put("ucstmId", prefData.getPREF_UCSTMID());
                            _params.put("productCd", productCd);
                            _params.put("brandCd", brandCd);
                            _params.put("userNm", prefData.getPREF_NAME());
                            _params.put("commentCategory",category);
                            _params.put("starPoint",starRating);
                        } else{

                            _params.put("ucstmId", prefData.getPREF_UCSTMID());
                            _params.put("content",content);
                            _params.put("contentSeq",contentSeq);
                            _params.put("userNm", prefData.getPREF_NAME());
                            _params.put("commentCategory",category);
                        }


                    // Posts the fields and imageFile, as the part named "file", to
                    // Common.AppVisitComment; the returned code is kept for onPostExecute.
                    resultCode = MultiPartUploader.MultiPart(Common.AppVisitComment, imageFile, _params,"file");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void v1) {
                super.onPostExecute(v1);
                try{

                    hideProgress();

                    // Only a 200 result sets RESULT_OK, closes the screen and shows the completion
                    // toast. Any other code leaves the screen open with no message.
                    if (resultCode == 200) {
                        setResult(RESULT_OK);
                        finishActivity();
                        Toast.makeText(hostContext, "등록이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

        }.execute();

    }


    /**
     * @see View에 클릭 이벤트를 Add 한다.
     */
    @Override
    public void setClickEvent() {

        super.setClickEvent();

        // All five buttons share this activity's onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        writeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);



    }

    @Override
    public void setFindById() {

        super.setFindById();

        // Assigned first, so every dialog created later has a context.
        hostContext = this;
        try{
            Intent intent = this.getIntent();
            // A missing extras bundle throws here; the exception is swallowed and the fields stay
            // null.
            category = intent.getExtras().getString("category");
            productCd = intent.getExtras().getString("productCd");
            brandCd = intent.getExtras().getString("brandCd");
            contentSeq = intent.getExtras().getString("contentSeq");
            reviewSeq = intent.getExtras().getString("reviewSeq");
            shopCd = intent.getExtras().getString("shopCd");

        }catch(Exception e){}


        ratingBar = findViewById(R.id.rb_write_star);
        backButton = findViewById(R.id.bt_2depth_head_write_back);
        writeButton = findViewById(R.id.bt_2depth_head_write);
        deleteButton = findViewById(R.id.bt_write_picture_delete);
        cameraButton = findViewById(R.id.bt_write_camera);
        galleryButton = findViewById(R.id.bt_write_gallery);
        titleView = findViewById(R.id.tv_2depth_head_write);
        // Sets the default title, which the "PRV" branch below replaces.
        titleView.setText(getString(R.string.str_write_title));
        pictureView = findViewById(R.id.iv_write_picture);
        contentEdit = (EditText) findViewById(R.id.et_write_txt);
        // Category sets the rating bar visibility, the hint and a LengthFilter. The LengthFilter
        // caps typing at the same 1000 or 200 characters that onClick checks on post.
        if(category.equals("SRV")){
            ratingBar.setVisibility(View.GONE);
            contentEdit.setHint("방문 후기는 해당 영업점을 방문한 고객님들의 느낌과 평가를 자유롭게 작성하는 공간입니다. 게시판의 취지에 벗어나는 글은 자제해주세요.\n\n(한글 기준 5자 이상, 최대 1000자까지 작성 가능합니다.)");
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        }else if(category.equals("PRV")) {
            titleView.setText(getString(R.string.str_product_review_write));
            ratingBar.setVisibility(View.VISIBLE);
            contentEdit.setHint("구매하신 상품에 대한 리뷰를 작성해주세요.\n\n(한글 기준 5자 이상, 최대 1000자까지 작성 가능합니다.)");
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

        }else{
            ratingBar.setVisibility(View.GONE);
            contentEdit.setHint("고객님의 느낌과 평가를 자유롭게 남겨보세요. 단, 게시판의 취지에 벗어난 글은 삭제될 수 있습니다.\n\n(한글 기준 5자 이상, 최대 200자까지 작성 가능합니다.)");
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        // The listener does nothing; the rating is read only when uploadReview creates its task.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            }
        });
    }
    @Override
    public void onStart() {
        // The started stage is measured around super.onStart, like the created and resumed stages.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.STARTED );
    }
}

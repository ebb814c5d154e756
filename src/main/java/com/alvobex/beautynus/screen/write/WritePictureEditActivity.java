/*
 * Lets the user edit an existing review: it fetches the review by its sequence number, fills in
 * the text, star rating and picture, lets the user replace or remove a single picture from the
 * camera or gallery, and sends the result back as a multipart upload. onCreate reads the review
 * sequence and type from the intent before setFindById, because the hint, length limit and rating
 * bar depend on the type and loadReviewDetail is started there. The picture state is shared
 * through bitmap, imageFile, imagePath and canAddPicture: camera and gallery results set bitmap
 * and clear canAddPicture, and the delete button resets them. On save, onClick checks length and a
 * word filter, then either writes bitmap to a cached JPEG before uploading or uploads the text
 * alone.
 */
package com.alvobex.beautynus.screen.write;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import com.alvobex.beautynus.api.DetailReviewObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.DBHelper;
import com.alvobex.beautynus.utils.MultiPartUploader;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.core.http.ConnectionWrapper;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class WritePictureEditActivity extends BaseAppCompatActivity implements View.OnClickListener {
	public Context                  context;
	public ButtonWrap               backButton;
	public ButtonWrap               writeButton;
	public ButtonWrap               deleteButton;
	public ButtonWrap               cameraButton;
	public ButtonWrap               galleryButton;
	public TextView                 titleView, confirmView;
	public EditText                 contentEdit   = null;
	/**
	 * Trimmed text after StringUtil.fromHtml, assigned only when save passes validation;
	 * uploadReview sends this field, not the live EditText.
	 */
	public String                   content       = "";
	/**
	 * False while a picture is attached; launchCamera and launchGallery then show a one-picture
	 * dialog instead of starting an intent.
	 */
	public Boolean                  canAddPicture = true;
	public RatingBar                ratingBar;
	public ImageView                pictureView;
	/**
	 * Current picture, from the camera, the gallery or downloadBitmap; when non-null, save goes
	 * through saveImageAndUpload and confirmExit asks before leaving.
	 */
	public Bitmap                   bitmap        = null;
	/**
	 * JPEG sent as the "file" part of the upload; written by saveImageAndUpload and deleted and
	 * nulled by the delete button.
	 */
	public File                     imageFile     = null;

	public DetailReviewObject       reviewDetail  = null;

	/**
	 * Compared with "방문후기" and "상품리뷰" to choose hint, length limit, rating bar and whether
	 * starPoint is sent; any other value gets the 200-character rules.
	 */
	public String                   reviewType = "";
	public String                   reviewSeq;

	/**
	 * Set by createImageUri just before the camera starts and read back when request code 101
	 * returns.
	 */
	public String                   imagePath  = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);

		// Extras must be read before setFindById, which branches on reviewType; if the extras are
		// absent the exception is swallowed, reviewType keeps its initial value and reviewSeq
		// stays null.
		try {
			Intent intent = getIntent();
			reviewSeq = intent.getExtras().getString("reviewSeq");
			reviewType = intent.getExtras().getString("type");
		} catch (Exception e) {

		}

		setFindById();
		setClickEvent();
		setListener();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {



		// Request code 200 comes from the gallery path (two permissions) and 300 from the camera
		// path (three), matching requestMediaPermission; grantResults follows the order of the
		// requested array.
		switch (requestCode) {
			case 200 :

				// Every requested permission must be granted to launch; otherwise a dialog
				// explains which permission group is needed.
				if ( grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					launchGallery();

				} else {
					final CustomPermissionDialog permission = new CustomPermissionDialog(context, "사진 업로드 시", "'저장공간'");
					permission.show();

				}
				break;
			case 300 :

				if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
					launchCamera();

				}
				else
				{
					final CustomPermissionDialog permission = new CustomPermissionDialog(context, "사진 업로드 시", "'저장공간, 카메라'");
					permission.show();
				}

				break;
			default : break;
		}
	}

	@Override
	public void setClickEvent() {
		super.setClickEvent();
		backButton.setOnClickListener(this);
		writeButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
	}

	@Override
	public void setFindById() {
		super.setFindById();

		// Assigned first because the dialogs, toasts and loadReviewDetail all use context.
		context = this;

		ratingBar = findViewById(R.id.rb_write_star);

		backButton = findViewById(R.id.bt_2depth_head_write_back);
		writeButton = findViewById(R.id.bt_2depth_head_write);
		deleteButton = findViewById(R.id.bt_write_picture_delete);
		cameraButton = findViewById(R.id.bt_write_camera);
		galleryButton = findViewById(R.id.bt_write_gallery);

		titleView = findViewById(R.id.tv_2depth_head_write);
		titleView.setText(getString(R.string.str_write_title));

		confirmView = findViewById(R.id.tv_2depth_head_confirm);
		confirmView.setText("수정");

		pictureView = findViewById(R.id.iv_write_picture);

		contentEdit = findViewById(R.id.et_write_txt);

		if (reviewType.equals("방문후기")) {
			ratingBar.setVisibility(View.GONE);
			contentEdit.setHint("방문 후기는 해당 영업점을 방문한 고객님들의 느낌과 평가를 자유롭게 작성하는 공간입니다. 게시판의 취지에 벗어나는 글은 자제해주세요.\n\n(한글 기준 5자 이상, 최대 1000자까지 작성 가능합니다.)");
			// LengthFilter caps typed input at 1000 characters; onClick checks the trimmed length
			// again before saving.
			contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
		} else if (reviewType.equals("상품리뷰")) {
			titleView.setText(getString(R.string.str_product_review_write));
			ratingBar.setVisibility(View.VISIBLE);
			contentEdit.setHint("구매하신 상품에 대한 리뷰를 작성해주세요.\n\n(한글 기준 5자 이상, 최대 1000자까지 작성 가능합니다.)");
			contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
		} else {
			contentEdit.setHint("고객님의 느낌과 평가를 자유롭게 남겨보세요. 단, 게시판의 취지에 벗어난 글은 삭제될 수 있습니다.\n\n(한글 기준 5자 이상, 최대 200자까지 작성 가능합니다.)");
			contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		}

		// Started last because its onPostExecute writes into the views found above.
		loadReviewDetail();
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	public void onClick(View v) {

		int sdkVersion = Build.VERSION.SDK_INT;

		IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/write/WritePictureEditActivity", "onClick");

		switch (v.getId()) {
			case R.id.bt_2depth_head_write_back :
				confirmExit();
				break;

			case R.id.bt_write_camera :

				// From API 23 runtime permissions are checked first; the launch then happens at
				// once if granted, or later in onRequestPermissionsResult.
				if(sdkVersion >= android.os.Build.VERSION_CODES.M)
					requestMediaPermission("camera");
				else
					launchCamera();


				break;
			case R.id.bt_write_gallery :

				if(sdkVersion >= android.os.Build.VERSION_CODES.M)
					requestMediaPermission("gallery");
				else
					launchGallery();

				break;

			case R.id.bt_write_picture_delete :
				// Clears the preview, allows a new picture and deletes the cached upload file, so
				// imageFile is null when uploadReview next runs.
				pictureView.setImageResource(0);
				deleteButton.setVisibility(View.GONE);
				canAddPicture = true;

				if(imageFile != null && imageFile.exists())
				{
					imageFile.delete();
					imageFile = null;
				}
				if(bitmap != null)
					bitmap = null;

				break;
			case R.id.bt_2depth_head_write :

				// Checks run in order: at least 5 trimmed characters, then the type's maximum,
				// then the word filter; each failure shows a dialog and breaks, so the endEvent
				// call at the bottom still runs.
				if(contentEdit.getText().toString().trim().length() < 5)
				{
					try {
						new AlertDialog.Builder(context).setMessage("5자 이상 입력해야 글을 등록 할 수 있습니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {}
						}).create().show();
					} catch (Exception e) {}
					break;
				}
				else
				{
					if(reviewType.equals("방문후기"))
					{
						if(contentEdit.getText().toString().trim().length() > 1000)
						{
							try {
								new AlertDialog.Builder(context).setMessage("1000자까지 입력할 수 있습니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {}
								}).create().show();
							} catch (Exception e) {}
							break;
						}
					}
					else if(reviewType.equals("상품리뷰"))
					{
						if(contentEdit.getText().toString().trim().length() > 1000)
						{
							try {
								new AlertDialog.Builder(context).setMessage("1000자까지 입력할 수 있습니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {}
								}).create().show();
							} catch (Exception e) {}
							break;
						}
					}
					else
					{
						if(contentEdit.getText().toString().trim().length() > 200)
						{
							try {
								new AlertDialog.Builder(context).setMessage("200자까지 입력할 수 있습니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {}
								}).create().show();
							} catch (Exception e) {}
							break;
						}
					}

					// Assigned here, before either upload path, because uploadReview reads the
					// field.
					content = StringUtil.fromHtml(contentEdit.getText().toString().trim());

					// Splitting on single spaces means text joined by other whitespace, such as
					// "abc\ndef", reaches the filter as one token.
					String[] array = content.split(" ");

					// An exception from the filter lookup is swallowed and the save goes on.
					try {
						for(int i = 0; i < array.length; i++)
						{
							if(DBHelper.getInstance(context).isCheckFilter(array[i]))
							{
								new AlertDialog.Builder(context).setMessage("비속어 입력은 불가능합니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {}
								}).create().show();

								// This path returns early, so it ends the event itself instead of
								// reaching the call at the bottom.
								IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WritePictureEditActivity", "onClick");
								return;
							}
						}
					}
					catch(Exception e)
					{

					}
				}



				// A bitmap, whether newly picked or downloaded from the existing review, is
				// re-encoded and sent with the text; without one only the text goes.
				if(bitmap != null)
				{
					saveImageAndUpload(bitmap);
				}
				else
				{
					uploadReview();

				}


				break;


			default : break;
		}

		IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WritePictureEditActivity", "onClick");
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	public final void confirmExit()
	{
		try {
			// Leaves without asking only when the trimmed text is empty and no bitmap is held;
			// once loadReviewDetail fills in non-empty text, leaving always prompts.
			if(contentEdit.getText().toString().trim().equals("") && bitmap == null)
			{
				finishActivity();
			}
			else
			{
				new AlertDialog.Builder(context).setMessage("작성중인 내용이 있습니다.\n글쓰기를 취소하시겠습니까?").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finishActivity();
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				}).create().show();
			}
		} catch (Exception e) {}
	}

	/**
	 * Encodes the bitmap to a JPEG off the main thread, then calls uploadReview on the main thread
	 * after the file is written.
	 */
	@SuppressLint("StaticFieldLeak")
	public final void saveImageAndUpload(final Bitmap bm) {
		new AsyncTask<Void, Void, File>() {

			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public File doInBackground(Void... voids) {
				// The name is fixed, so repeated saves overwrite the same cache file, and an
				// existing imageFile is reused as the target.
				if(imageFile == null)
					imageFile = new File(getExternalCacheDir().getAbsolutePath(), "writeImage.jpg");

				OutputStream os = null;
				try {
					imageFile.createNewFile();
					os = new FileOutputStream(imageFile);
					// Quality 50 trades image detail for a smaller upload.
					bm.compress(Bitmap.CompressFormat.JPEG, 50, os);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				return imageFile;
			}

			@Override
			public void onPostExecute(File file) {
				super.onPostExecute(file);

				// Upload starts only if the file exists; otherwise nothing is shown and the screen
				// stays open.
				if(file.exists())
					uploadReview();
			}

		}.execute();
	}

	/**
	 * Camera needs both storage permissions plus CAMERA under code 300; gallery needs the two
	 * storage permissions under code 200. The rationale toast is checked only for
	 * WRITE_EXTERNAL_STORAGE.
	 */
	@TargetApi(23)
	public final void requestMediaPermission(String action) {

		if (action.equals("camera")) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

				launchCamera();
			} else {

				if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					Toast.makeText(this, "사진 업로드 시 권한 허용이 필요합니다.", Toast.LENGTH_SHORT).show();
				}
				// The order of this array is the order onRequestPermissionsResult reads
				// grantResults in.
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 300);
			}
		} else if (action.equals("gallery")) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				launchGallery();
			} else {

				if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					Toast.makeText(this, "사진 업로드 시 권한 허용이 필요합니다.", Toast.LENGTH_SHORT).show();
				}
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Boolean canAdd = false;

		switch (requestCode) {
			case 100:
				if (resultCode == Activity.RESULT_OK) {
					BitmapFactory.Options option = new BitmapFactory.Options();
					option.inPreferredConfig = Bitmap.Config.ARGB_8888;
					option.inScaled = false;
					option.inDither = false;
					// A sample size of 4 decodes at a quarter of each side, e.g. a 4000x3000 photo
					// becomes 1000x750, one sixteenth of the pixels.
					option.inSampleSize = 4;
					// The file path comes from the MediaStore DATA column, and EXIF is read from
					// the same path so the rotation matches the decoded image.
					bitmap = BitmapFactory.decodeFile(getPathFromUri(this, data.getData()), option);

					try {
						ExifInterface exif = new ExifInterface(getPathFromUri(this, data.getData()));
						int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						int degree = getExifRotation(orientation);
						bitmap = rotateBitmap(bitmap, degree);
					} catch (Exception e) {
						e.printStackTrace();
					}

					pictureView.setImageBitmap(bitmap);
					deleteButton.setVisibility(View.VISIBLE);

					canAdd       = false;
					canAddPicture = canAdd;

				}

				break;
			case 101:

				if (requestCode == 101) {
					try {
						BitmapFactory.Options option = new BitmapFactory.Options();
						option.inPreferredConfig = Bitmap.Config.ARGB_8888;
						option.inScaled = false;
						option.inDither = false;
						option.inSampleSize = 4;
						// Decodes the file the camera wrote at the path createImageUri stored.
						bitmap = BitmapFactory.decodeFile(imagePath, option);

						ExifInterface exif = new ExifInterface(imagePath);
						int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						BALog.e("@@@@1", exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) + "");
						int degree = getExifRotation(orientation);
						bitmap = rotateBitmap(bitmap, degree);

						BALog.e("@@@@2", imagePath);
						pictureView.setImageBitmap(bitmap);
						deleteButton.setVisibility(View.VISIBLE);

						canAdd       = false;
						canAddPicture = canAdd;

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				break;
		}


	}

	@Override
	public void finishActivity() {
		super.finishActivity();
	}

	/**
	 * Maps an EXIF orientation tag to clockwise degrees; every other value, including the normal
	 * and mirrored ones, gives 0, so no rotation is applied.
	 */
	public final int getExifRotation(int rotation) {
		int degree = 0;

		if(rotation == ExifInterface.ORIENTATION_ROTATE_90)	//재구성하면 사진이 오른쪽으로 90도 회전되어 있다는 의미
			degree = 90;
		else if(rotation == ExifInterface.ORIENTATION_ROTATE_180)	//180도 회전되어 있다는 의미
			degree = 180;
		else if(rotation == ExifInterface.ORIENTATION_ROTATE_270)	//270도 회전(반시계방향 90도 회전)되어 있다는 의미
			degree = 270;

		return degree;
	}

	/**
	 * Rotates about the centre with filtering; a 90 degree turn swaps the sides, so 1000x750
	 * becomes 750x1000. On OutOfMemoryError the original bitmap is returned unrotated.
	 */
	public final Bitmap rotateBitmap(Bitmap src, int degree) {
		if(degree != 0 && src != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(degree, src.getWidth() / 2f, src.getHeight() / 2f);
			try {
				Bitmap converted = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
				// createBitmap can return the source itself, so the source is recycled only when a
				// new bitmap came back.
				if(src != converted) {
					src.recycle();
					src = converted;
				}
			} catch(OutOfMemoryError e) {
				BALog.e("rotate_", "OutOfMemoryError");
			}
		}

		return src;
	}

	public static String getPathFromUri(Context context, Uri uri) {
		// Returns null when the provider gives a null cursor, no row or no MediaStore DATA column.
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		if (cursor == null)
			return null;
		String path = null;
		try {
			// Only the first row is read; the cursor is closed in the finally block even if
			// reading throws.
			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column >= 0 && cursor.moveToFirst())
				path = cursor.getString(column);
		} finally {
			cursor.close();
		}

		return path;
	}

	/**
	 * Creates the app-private img folder if needed and names the file by the current time in
	 * milliseconds. It stores imagePath as a side effect and returns a FileProvider content URI,
	 * which needs a provider declared with this authority. The file itself is left for the camera
	 * app to write.
	 */
	public final Uri createImageUri()
	{
		File path     = new File(getFilesDir(), "img");
		File imgFile = null;

		if (!path.exists()) {
			path.mkdirs();
		}


		imgFile = new File(path, System.currentTimeMillis() + ".jpg");
		imagePath = imgFile.getAbsolutePath();

		return FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".fileprovider", imgFile);
	}

	/**
	 * Opens the image picker over external media; the chosen image returns under request code 100.
	 */
	public final void launchGallery() {

		if(canAddPicture)
		{
			Intent pickIntent = new Intent(Intent.ACTION_PICK);
			pickIntent.setType(MediaStore.Images.Media.CONTENT_TYPE);
			pickIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(pickIntent, 100);
		}
		else
		{
			try {
				new AlertDialog.Builder(context).setMessage("사진등록은 1건만 가능합니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				}).create().show();
			} catch (Exception e) {}
		}
	}

	public final void launchCamera() {
		if(canAddPicture)
		{
			int sdkVersion = Build.VERSION.SDK_INT;

			// On every API level the photo lands in a file this class owns, under request code
			// 101, and onActivityResult reads it back from imagePath.
			if (sdkVersion <= 23)
			{
				Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// Only the branch for API 23 and below adds the write-grant flag explicitly.
				iCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				iCamera.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
				startActivityForResult(iCamera, 101);
			}
			else if (sdkVersion >= 24)
			{
				Intent iCamera  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);



				iCamera.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
				startActivityForResult(iCamera, 101);
			}
		}
		else
		{
			try {
				new AlertDialog.Builder(context).setMessage("사진등록은 1건만 가능합니다.").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				}).create().show();
			} catch (Exception e) {}
		}
	}

	/**
	 * Fetches the existing review image in the background into bitmap, so saving without changing
	 * the picture still re-uploads it; any failure leaves bitmap unchanged.
	 */
	public final void downloadBitmap(final String url) {

		new AsyncTask<Void, Void, Void>() {
			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public Void doInBackground(Void... voids) {
				try
				{
					URL                      imgUrl     = new URL(url);

					HttpURLConnection conn = (HttpURLConnection)ConnectionWrapper.wrap((HttpURLConnection) imgUrl.openConnection());
					conn.setDoInput(true);
					conn.connect();
					InputStream is     = conn.getInputStream();
					Bitmap      bitmap = BitmapFactory.decodeStream(is);

					// The qualified name is needed because the local bitmap shadows the activity
					// field.
					WritePictureEditActivity.this.bitmap = bitmap;

				} catch (Exception e) {

				}

				return null;
			}

		}.execute();
	}

	/**
	 * Requests the review with its seq and the encrypted customer id, parses the JSON into
	 * reviewDetail in the background, and fills the form on the main thread.
	 */
	@SuppressLint("StaticFieldLeak")
	public final void loadReviewDetail()
	{
		new AsyncTask<Void, Void, Void>() {

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				showProgress();
			}

			@Override
			public Void doInBackground(Void... voids) {
				try {

					String url = Common.AppDetailContents+"?seq="+reviewSeq+"&ucstmId="+ AndroidUtil.encrypt(prefData.getPREF_UCSTMID());
					String response = ReadURL.getJsonData(url);

					Gson gson = new GsonBuilder().create();

					reviewDetail = gson.fromJson(response, DetailReviewObject.class);

				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			public void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);

				try {
					// Hidden first so the progress view closes even when reviewDetail is null
					// after a failed request and the switch throws into the outer catch.
					hideProgress();

					switch (reviewDetail.getResultCode()) {
						case "200":

							contentEdit.setText(reviewDetail.getContent());

							if(!TextUtils.isEmpty(reviewDetail.getStarPoint()))
								ratingBar.setRating(Integer.parseInt(reviewDetail.getStarPoint()));

							// Both an empty path and the literal text "null" count as no picture.
							// Glide shows the preview while downloadBitmap fetches a separate copy
							// for upload, and canAddPicture is cleared so a second picture is
							// refused.
							if(!reviewDetail.getImagePath().equals("") && !reviewDetail.getImagePath().equals("null"))
							{
								downloadBitmap(reviewDetail.getImagePath());
								Glide.with(context).load(reviewDetail.getImagePath()).into(pictureView);
								deleteButton.setVisibility(View.VISIBLE);

								canAddPicture = false;
							}



							break;

						default:
							try {
								Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
							} catch (Exception e) {

							}
							break;
					}

				} catch (Exception e) {

				}

			}

		}.execute();
	}

	@SuppressLint("StaticFieldLeak")
	public final void uploadReview() {
		// The rating is read on the main thread before the task starts; a rating of 4 becomes
		// "4.0".
		final String star = String.valueOf(ratingBar.getRating());

		new AsyncTask<Void, Void, Void>() {

			// Status returned by MultiPartUploader; it stays 0 if the request throws, so only a
			// 200 closes the screen with RESULT_OK, and any other value hides the progress and
			// stays silently.
			public int uploadResult;

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				showProgress();
			}

			@Override
			public Void doInBackground(Void... voids) {
				try {
					HashMap<String, String> map = new HashMap<>();
					map.put("content", content);
					map.put("ucstmId", prefData.getPREF_UCSTMID());
					map.put("seq", reviewSeq);

					// starPoint is sent only for 상품리뷰, the only type whose rating bar is made
					// visible.
					if(reviewType.equals("상품리뷰"))
						map.put("starPoint", star);

					uploadResult = MultiPartUploader.MultiPart(Common.AppProductReviewUpdate, imageFile, map, "file");

				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			public void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);

				try {
					hideProgress();
					if (uploadResult == 200) {
						try {
							Toast.makeText(context, "등록이 완료되었습니다.", Toast.LENGTH_SHORT).show();
							setResult(Activity.RESULT_OK);
							finish();
						} catch (Exception e) {

						}
					}
				} catch (Exception e) {

				}
			}

		}.execute();
	}
}

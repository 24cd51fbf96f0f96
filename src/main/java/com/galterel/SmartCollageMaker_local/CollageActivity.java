/*
 * Runs the collage editor screen. It builds a CollageView from the layout chosen by the "number"
 * extra and fills a strip with background thumbnails. It also makes one button per asset image
 * pack, plus dialogs for picking a photo source and for adding colored text. A ViewFlipper
 * switches between three button panels (main, pack chooser, confirm/cancel), and BTNS_PREV_ID
 * records which panel to return to when a pending layer is cancelled. Gallery, camera and sticker
 * picks come back through onActivityResult; photos are decoded at a bounded size into the element
 * remembered by showSourceChooseDialog. Save and share write a JPEG and scan it into the gallery,
 * and lifecycle events are forwarded to Wrapper.
 */
package com.galterel.SmartCollageMaker_local;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.am.wrapper.Wrapper;
import com.galterel.SmartCollageMaker_local.utils.Background;
import com.galterel.SmartCollageMaker_local.utils.CollageFactory;
import com.galterel.SmartCollageMaker_local.utils.Element;
import com.galterel.SmartCollageMaker_local.utils.ExtStorage;
import com.galterel.SmartCollageMaker_local.utils.GalleryUtil;
import com.galterel.SmartCollageMaker_local.utils.MyApp;
import com.galterel.SmartCollageMaker_local.utils.PublishTools;
import com.galterel.SmartCollageMaker_local.utils.Util;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CollageActivity extends Activity {
	/**
	 * Every edit (backgrounds, photos, stickers, text, confirm and cancel) goes through this view.
	 */
	private CollageView collageView;
	/**
	 * Reassigned on each gallery or camera click in the source dialog.
	 */
	private Intent intent;
	/**
	 * Request codes CAMERA_REQUEST, GALLERY_REQUEST and SELECT_IMAGE_FROM_ASSETS_REQUEST_CODE (1,
	 * 0, 2) must stay distinct, because onActivityResult switches on them.
	 */
	private static final int CAMERA_REQUEST = 1;
	private static final int GALLERY_REQUEST = 0;
	/**
	 * Upper bound, in pixels, for the decode size computed in setUpPics.
	 */
	private static final float REQUIRED_SIZE = 1024.0f;
	/**
	 * The camera is told to write here through EXTRA_OUTPUT, and the CAMERA_REQUEST result reads
	 * the same path back. The fixed name means each capture replaces the previous one.
	 */
	private static final String TEMP_IMAGE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+File.separator+"photo.jpg";

	/**
	 * Target of the next gallery or camera pick; set in showSourceChooseDialog and filled in
	 * setUpPics.
	 */
	private Element element;
	/**
	 * Tag of the color button whose "<tag>Mark" view is currently visible; changeColor hides that
	 * mark before showing the new one.
	 */
	private String lastColorTag;

	EditText textInput;
	/**
	 * Resolved color int handed to addTextLayer when text is confirmed.
	 */
	private int colorVal;
	/**
	 * Appended to a pack name to find its pressed-state drawable, e.g. pack p uses resources p and
	 * p_press.
	 */
	private static final String BUTTONS_PRESSED_SUFFIX = "_press";
	/**
	 * Asset folder holding the image packs. It is static, and addButtons may rewrite it once to
	 * the fallback folder, so later instances keep the rewritten value.
	 */
	private static String IMAGE_PACKS_DIR = "imagePacksIcon";
	/**
	 * Intent extra key under which GridActivity receives the asset folder of one pack.
	 */
	static final String PACK_FOLDER_KEY = CollageActivity.class.getName() + ".packFolderKey";
	private static final String TAG = CollageActivity.class.getSimpleName();
	private Background background;

	/**
	 * Child indexes of the ViewFlipper; setDisplayedChild uses them directly, so they must match
	 * the order of the flipper's children in the layout.
	 */
	private static final int BTNS_MAIN_VIEW_ID = 0;
	private static final int BTNS_ADD_IMAGE_ID = 1;
	private static final int BTNS_CONFIRM_CANCEL_ID = 2;
	private Button confirmBtn;
	private Button cancelBtn;
	private ViewFlipper viewflipper;
	private static final int SELECT_IMAGE_FROM_ASSETS_REQUEST_CODE = 2;
	private Uri lastSavedImageMediaUri = null;
	/**
	 * Pack folder names listed from assets in addButtons; ShowStickersImgButtonListener reads the
	 * count to decide whether to skip the chooser.
	 */
	private String[] imagePacks;
	/**
	 * Panel that was showing before a layer entered the confirm/cancel panel; cancel returns to
	 * it. Static, so it is shared across instances.
	 */
	private static int BTNS_PREV_ID = BTNS_MAIN_VIEW_ID;
	ImageView showStickersBtn;
	ImageView addTextBtn;
	Dialog sourceChooseDialog;
	Dialog addTextDialog; 
	ImageView justSaveBtn;
	ImageView shareBtn;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PublishTools.setFullScreen(this);
		setContentView(R.layout.activity_collage);
		PublishTools.setupAdPlaceHolder(this);

		// The launching intent must carry extras; a missing "number" key gives getInt's default of
		// 0.
		int number = getIntent().getExtras().getInt("number");
		this.collageView = (CollageView) findViewById(R.id.collageView);
		this.collageView.setCollage(CollageFactory.getCollage(number));


		collageView.setClickable(true);
		collageView.initializeClickArea();

		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
		// Square buttons whose side comes from the editor_btn_side dimension.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.editor_btn_side), (int) getResources().getDimension(R.dimen.editor_btn_side));
		background = new Background(this);

		ArrayList<Bitmap> thumbnails = background.getThumbnails();

		for (int i = 0; i < thumbnails.size(); ++i) {
			ImageView image = new ImageView(this);
			// The thumbnail index is stored as the tag, so BackgroundChangeListener can map a
			// click back to background.getImage(index).
			image.setTag(i);
			image.setImageBitmap(thumbnails.get(i));
			image.setOnClickListener(new BackgroundChangeListener());
			layout.addView(image, layoutParams);
		}

		justSaveBtn = (ImageView) findViewById(R.id.saveBtn);
		justSaveBtn.setOnClickListener(new JustSaveImgButtonListener());

		shareBtn = (ImageView) findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(new ShareButtonListener());

		showStickersBtn = (ImageView) findViewById(R.id.addStickerBtn);
		showStickersBtn.setOnClickListener(new ShowStickersImgButtonListener());

        addTextBtn = (ImageView) findViewById(R.id.addTextBtn);
        addTextBtn.setOnClickListener(new AddTextImgButtonListener());

		viewflipper = (ViewFlipper) findViewById(R.id.editor_viewflipper);
		viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
		viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right));

		addButtons();

		confirmBtn = (Button) findViewById(R.id.editor_button_confirm);
		cancelBtn = (Button) findViewById(R.id.editor_button_cancel);

		// Confirm keeps the pending layer and always returns to the main panel with the top
		// buttons re-enabled.
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collageView.confirm();
				viewflipper.setDisplayedChild(BTNS_MAIN_VIEW_ID);
				showTopPanelBtns();
			}
		});
		// Cancel drops the pending layer and returns to the panel saved in BTNS_PREV_ID. The top
		// buttons come back only if that panel is the main one; from the pack chooser they stay
		// disabled.
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collageView.cancel();
				viewflipper.setDisplayedChild(BTNS_PREV_ID);
				if (viewflipper.getDisplayedChild() == BTNS_MAIN_VIEW_ID) {
					showTopPanelBtns();
				} else {
					hideTopPanelBtns();
				}
			}

		});
		prepareSourceChooseDialog();
        prepareAddTextDialog();
        // At start, alpha 150 marks save and share as not yet ready, though they stay enabled;
        // their listeners check readiness and show a toast instead.
        shareBtn.setAlpha(150);
        justSaveBtn.setAlpha(150);
		showInstructionDialog();
        Wrapper.getInstance(this).onCreate(this, savedInstanceState);
	}

	// shows the tip dialog only once
	private void showInstructionDialog() {
		if (Util.getBooleanFromSP(Util.TIP_SHOW_TAG)) {
			AlertDialog.Builder builder;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				builder = new AlertDialog.Builder(this, R.style.ThemeDialogCustom);
			} else {
				builder = new AlertDialog.Builder(this);
			}
			builder.setMessage(R.string.tip).setNegativeButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			// The flag is cleared right after showing, so the tip never appears again unless
			// something sets it back to true.
			Util.saveBooleanInSP(Util.TIP_SHOW_TAG, false);
		}
	}

	/**
	 * While a layer waits for confirm or cancel, all four top buttons are disabled and dimmed to
	 * alpha 100.
	 */
	private void hideTopPanelBtns() {
		shareBtn.setEnabled(false);
		justSaveBtn.setEnabled(false);
        justSaveBtn.setAlpha(100);
        shareBtn.setAlpha(100);
        showStickersBtn.setEnabled(false);
        showStickersBtn.setAlpha(100);
        addTextBtn.setEnabled(false);
        addTextBtn.setAlpha(100);
	}

	/**
	 * Sticker and text buttons return to full alpha. Save and share are enabled either way, but
	 * get alpha 255 only when the collage is ready for export and 150 otherwise.
	 */
	private void showTopPanelBtns() {
		shareBtn.setEnabled(true);
        justSaveBtn.setEnabled(true);
        if (checkIsReadyForExport()) {
            justSaveBtn.setAlpha(255);
            shareBtn.setAlpha(255);
        } else {
            justSaveBtn.setAlpha(150);
            shareBtn.setAlpha(150);
        }
        showStickersBtn.setEnabled(true);
        showStickersBtn.setAlpha(255);
        addTextBtn.setEnabled(true);
        addTextBtn.setAlpha(255);
	}

	// initialize add image layout buttons in add image dialog

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void addButtons() {
		final LinearLayout addImageButtonsLayout = (LinearLayout) findViewById(R.id.add_image_layout);
		Resources resources = getResources();

		try {
			imagePacks = getAssets().list(IMAGE_PACKS_DIR);

			if (imagePacks.length == 0) {
				IMAGE_PACKS_DIR = IMAGE_PACKS_DIR.replaceFirst("Icon", "");
				Log.d("ICONS", "no icon pack! search in " + IMAGE_PACKS_DIR);
				imagePacks = getAssets().list(IMAGE_PACKS_DIR);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.editor_btn_side), (int) getResources().getDimension(R.dimen.editor_btn_side));
			for (int i = 0; i < imagePacks.length; ++i) {
				StateListDrawable buttonDrawable = new StateListDrawable();
				final String packName = imagePacks[i];
				// getIdentifier returns 0 when no such resource exists, so a missing pressed
				// drawable only loses the pressed look.
				int drawablePressedID = resources.getIdentifier(packName + BUTTONS_PRESSED_SUFFIX, "drawable", this.getPackageName());
				if (drawablePressedID != 0) {
					Drawable drawablePressed = resources.getDrawable(drawablePressedID);
					buttonDrawable.addState(new int[] { android.R.attr.state_pressed }, drawablePressed);
				} else {
					Log.d(TAG, packName + BUTTONS_PRESSED_SUFFIX + " drawable not found");
				}
				int drawableNormalID = resources.getIdentifier(packName, "drawable", this.getPackageName());
				// A pack with no normal drawable gets no button at all, even if its pressed
				// drawable exists.
				if (drawableNormalID == 0) {
					Log.d(TAG, packName + " drawable not found");
				} else {
					Drawable drawableNormal = resources.getDrawable(drawableNormalID);
					// The wildcard state matches every state, and StateListDrawable uses the first
					// match, so it has to be added after the pressed state.
					buttonDrawable.addState(StateSet.WILD_CARD, drawableNormal);
					Button addImageButton = new Button(this);
					// fix deprecated setBackgroundDrawable
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						addImageButton.setBackground(buttonDrawable);
					} else {
						addImageButton.setBackgroundDrawable(buttonDrawable);
					}
					addImageButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent(CollageActivity.this, GridActivity.class);
							// Passes IMAGE_PACKS_DIR + separator + pack name, read at click time,
							// so a fallback rewrite of the folder is already applied.
							intent.putExtra(PACK_FOLDER_KEY, IMAGE_PACKS_DIR + File.separator + packName);
							CollageActivity.this.startActivityForResult(intent, SELECT_IMAGE_FROM_ASSETS_REQUEST_CODE);
						};
					});
					addImageButtonsLayout.addView(addImageButton, layoutParams);
				}
			}
		} catch (IOException e) {
			// On a listing failure, no buttons are added and imagePacks keeps whatever value it
			// had before.
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		Wrapper.getInstance(this).onBackPressed(this);
		switch (viewflipper.getDisplayedChild()) {
		case BTNS_MAIN_VIEW_ID:
			super.onBackPressed();
			break;

		case BTNS_ADD_IMAGE_ID:
			viewflipper.setDisplayedChild(BTNS_MAIN_VIEW_ID);
			showTopPanelBtns();
			break;

		case BTNS_CONFIRM_CANCEL_ID:
			cancelButtonAction();
			break;
		}
	}

	public boolean checkIsReadyForExport() {
		return collageView.isReadyForExport();
	}

	/**
	 * Writes the collage as a JPEG to a new file from ExtStorage and asks the media scanner to
	 * index it. For sharing, the send intent waits for the scan callback, because that callback
	 * supplies the content Uri. The "saving" toast is shown right away, not after the scan. A
	 * failed save deletes the file; an exception while creating the file shows
	 * no_file_created_message.
	 */
	private void saveImageWithShare(final boolean withShare) {
		try {
			final File file = ExtStorage.getOutputPictureFile(getString(R.string.app_name), Bitmap.CompressFormat.JPEG);

			boolean saved = collageView.saveImage(file, Bitmap.CompressFormat.JPEG);
			if (saved) {
				GalleryUtil.addPic(this, file, new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						if (withShare) {
							Intent i = new Intent(Intent.ACTION_SEND);
							i.setType("image/jpeg");
							Log.d("SAVEF", uri + "");
							i.putExtra(Intent.EXTRA_STREAM, uri);
							startActivity(Intent.createChooser(i, getString(R.string.share)));

                        }
					}
				});

				// The toast shows only the parent folder name and the file name, e.g. "<saving
				// text>Folder/name.jpg".
				Toast.makeText(this, getString(R.string.saving) + file.getParentFile().getName() + File.separator + file.getName(), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, R.string.something_went_wrong_sorry_message, Toast.LENGTH_SHORT).show();
				file.delete();
			}
		} catch (Exception ex) {
			Toast.makeText(this, R.string.no_file_created_message, Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}

	}


	/**
	 * Same outcome as the cancel button, used by back presses while a layer is pending.
	 */
	private void cancelButtonAction() {
		viewflipper.setDisplayedChild(BTNS_PREV_ID);
		collageView.cancel();
		if (viewflipper.getDisplayedChild() == BTNS_MAIN_VIEW_ID) {
			showTopPanelBtns();
		} else {
			hideTopPanelBtns();
		}
	}

	/**
	 * A null path means GridActivity returned no image; an error toast is shown and the sticker
	 * step is skipped.
	 */
	private boolean isResultOk(String result) {
		boolean ok = false;
		if (result == null) {
			Toast.makeText(this, R.string.something_went_wrong_sorry_message, Toast.LENGTH_SHORT).show();
		} else {
			ok = true;
		}
		return ok;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			String path = "";

			switch (requestCode) {
			case GALLERY_REQUEST:
				// The content Uri is turned into a file path through the DATA column, because
				// decoding and ExifInterface below both take a path.
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				path = cursor.getString(columnIndex);
				cursor.close();
				setUpPics(path);
				break;

			case CAMERA_REQUEST:
				// The camera wrote to TEMP_IMAGE_PATH through EXTRA_OUTPUT, so the returned data
				// is not needed.
				setUpPics(TEMP_IMAGE_PATH);
				break;

			case SELECT_IMAGE_FROM_ASSETS_REQUEST_CODE:
				String result = data.getStringExtra(GridActivity.IMAGE_PATH_KEY);
				if (isResultOk(result)) {
					// The current panel is saved before switching, so cancelling the sticker
					// returns here.
					BTNS_PREV_ID = viewflipper.getDisplayedChild();
					viewflipper.setDisplayedChild(BTNS_CONFIRM_CANCEL_ID);
					hideTopPanelBtns();
					collageView.addStickerFromAsset(result);
				}
				break;
			default:
				break;
			}
		}
	}

	private void setUpPics(String path) {
		// The decode target is twice the element size, capped at REQUIRED_SIZE. For example, a
		// size of 300 gives 600, and 700 gives 1024. Without an element, as after the activity was
		// recreated, it is REQUIRED_SIZE.
		float size = element != null ? element.getSize() * 2 : REQUIRED_SIZE;
		if (REQUIRED_SIZE < size) {
			size = REQUIRED_SIZE;
		}
		Bitmap bmp = Util.getScaledBitmapFromFile(path, size);
		// If EXIF cannot be read, exif stays null and is passed to the element as null.
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Without a target element, the decoded bitmap is simply dropped.
		if (element != null) {
			element.setBitmap(bmp, exif);
		}

		// -1 clears the view's current selection before redrawing.
		collageView.selectedElement = -1;
		
		collageView.invalidate();
		// This only raises save and share to full alpha; it never dims them.
		if (checkIsReadyForExport()) {
            shareBtn.setAlpha(255);
            justSaveBtn.setAlpha(255);
		}
		
		sourceChooseDialog.dismiss();
	}

	/**
	 * Remembers which element the next gallery or camera pick will fill, then shows the prepared
	 * dialog.
	 */
	public void showSourceChooseDialog(Element element) {
		this.element = element;
		sourceChooseDialog.show();
	}

    public void showAddTextDialog() {
        // Clears text left from the previous use, since the same dialog instance is reused.
        textInput.setText("");
        addTextDialog.show();
    }

	/**
	 * Built once in onCreate and reused. Gallery and camera clicks start their pickers, and the
	 * results arrive in onActivityResult.
	 */
	private void prepareSourceChooseDialog() {
		sourceChooseDialog = new Dialog(this);
		sourceChooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sourceChooseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.get_picture_dialog, (ViewGroup) findViewById(R.id.img_source_dialog_rl));
		sourceChooseDialog.setContentView(layout);
		TextView titleView = (TextView) layout.findViewById(R.id.chooseTitle);
		titleView.setTypeface(MainActivity.font);
		layout.findViewById(R.id.getFromGallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, GALLERY_REQUEST);
			}
		});
		layout.findViewById(R.id.getFromCamera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any earlier capture at the temp path is deleted before the camera is asked to
				// write a new one there.
				File photo = new File(TEMP_IMAGE_PATH);
				if(photo.canRead()){
					photo.delete();
				}
				Uri selectedImage = Uri.fromFile(photo);				
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImage);
				startActivityForResult(intent, CAMERA_REQUEST);
			}
		});
		layout.findViewById(R.id.cancelChoice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sourceChooseDialog.dismiss();
			}
		});

	}
	
	/**
	 * Built once and reused. Black is preselected, and each color button moves the visible mark
	 * through changeColor and sets colorVal to its color.
	 */
	private void prepareAddTextDialog() {
        addTextDialog = new Dialog(this);
        addTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addTextDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.add_text_dialog, (ViewGroup) findViewById(R.id.add_text_dialog_rl));
        addTextDialog.setContentView(layout);

        TextView titleView = (TextView) layout.findViewById(R.id.title);
        titleView.setTypeface(MainActivity.font);
        textInput=(EditText)layout.findViewById(R.id.editText);
        // lastColorTag must be set before the first changeColor call, because that call hides the
        // mark of lastColorTag.
        lastColorTag = "black";
        colorVal = getResources().getColor(R.color.text_black);
        changeColor(layout, layout.findViewById(R.id.buttonBlack));
        layout.findViewById(R.id.buttonRed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_red);

            }
        });
        layout.findViewById(R.id.buttonBlue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_blue);
            }
        });
        layout.findViewById(R.id.buttonYellow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_yellow);
            }
        });
        layout.findViewById(R.id.buttonWhite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_white);
            }
        });
        layout.findViewById(R.id.buttonBlack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_black);
            }
        });
        layout.findViewById(R.id.buttonPurple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_magenta);
            }
        });
        layout.findViewById(R.id.buttonGreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_green);
            }
        });
        layout.findViewById(R.id.buttonCyan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(layout, v);
                colorVal = getResources().getColor(R.color.text_cyan);
            }
        });
        layout.findViewById(R.id.confirmTxtIVB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces adds no layer and just closes
                // the dialog.
                String text = textInput.getText().toString();
                text = text.trim();
                if (textInput.getText()!=null & !text.equals("")) {
                    Log.d("COLLOR",""+colorVal);
                    collageView.addTextLayer(text,colorVal);
                    // Non-empty text becomes a pending layer: the current panel is saved for
                    // cancel, and the confirm/cancel panel is shown.
                    BTNS_PREV_ID = viewflipper.getDisplayedChild();
                    viewflipper.setDisplayedChild(BTNS_CONFIRM_CANCEL_ID);
                    hideTopPanelBtns();
                }
                addTextDialog.dismiss();
            }
        });
        layout.findViewById(R.id.cancelTxtIVB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextDialog.dismiss();
            }
        });
    }

	/**
	 * Relies on mark views tagged "<buttonTag>Mark". For example, with lastColorTag "black" and a
	 * click on a button tagged t, "blackMark" is hidden, lastColorTag becomes t, and "tMark" is
	 * shown.
	 */
	private void changeColor(View layout, View colorView) {
        layout.findViewWithTag(lastColorTag+"Mark").setVisibility(View.GONE);
        lastColorTag = colorView.getTag().toString();
		layout.findViewWithTag(lastColorTag+"Mark").setVisibility(View.VISIBLE);
	}
	@Override
	protected void onStart() {
		// Wrapper is called after super when starting or resuming, and before super in onPause,
		// onStop and onDestroy.
		super.onStart();
		Wrapper.getInstance(this).onStart(this);
	};

	@Override
	protected void onResume() {
		super.onResume();
		Wrapper.getInstance(this).onResume(this);
	};

	@Override
	protected void onPause() {
		Wrapper.getInstance(this).onPause(this);
		super.onPause();
	};

	@Override
	protected void onStop() {
		Wrapper.getInstance(this).onStop(this);
		super.onStop();
	};

	@Override
	protected void onDestroy() {
		Wrapper.getInstance(this).onDestroy(this);
		super.onDestroy();
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Wrapper.getInstance(this).onConfigurationChanged(this, newConfig);
	};

	// /////////////CLASSES/////////////////////
	private class BackgroundChangeListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			collageView.setBackground(background.getImage((Integer) v.getTag()));
			collageView.invalidate();
		}
	}

	/**
	 * Saves and then shares only when the collage is ready; otherwise it shows the notready toast
	 * using the application context.
	 */
	private class ShareButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (checkIsReadyForExport()) {
				saveImageWithShare(true);

			} else {
				Toast.makeText(MyApp.getAppContext(), R.string.notready, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Same readiness check as sharing, but saves without opening the share chooser.
	 */
	private class JustSaveImgButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (checkIsReadyForExport()) {
				saveImageWithShare(false);

			} else {
				Toast.makeText(MyApp.getAppContext(), R.string.notready, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * With more than one pack, it shows the pack chooser panel; the top buttons are not hidden
	 * there, and BTNS_PREV_ID is left unchanged.
	 */
	private class ShowStickersImgButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// With exactly one pack, the chooser panel is skipped and that pack's folder opens
			// directly.
			if (imagePacks.length == 1) {
				Intent intent = new Intent(CollageActivity.this, GridActivity.class);
				intent.putExtra(PACK_FOLDER_KEY, IMAGE_PACKS_DIR + File.separator + imagePacks[0]);
				CollageActivity.this.startActivityForResult(intent, SELECT_IMAGE_FROM_ASSETS_REQUEST_CODE);
			} else {
				viewflipper.setDisplayedChild(BTNS_ADD_IMAGE_ID);
			}
		}
	}
    /**
     * Opens the text dialog with an empty input field; the layer is added only when the dialog's
     * confirm button is pressed.
     */
    private class AddTextImgButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showAddTextDialog();
        }
    }

}

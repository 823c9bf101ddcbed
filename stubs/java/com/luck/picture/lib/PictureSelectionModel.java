/* Stand-in for PictureSelector's PictureSelectionModel: the options of one pick, and forResult, which opens the system picker (the camera offered alongside when isCamera). */
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    int maxSelectNum = 9;
    boolean compress;
    boolean enableCrop;
    private boolean mCamera;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mMimeType = mimeType;
    }

    /** Looks of the crop screen; there is none here (the crop is a centred square), so these change nothing. */
    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        mCamera = camera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        enableCrop = crop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = Math.max(1, max);
        return this;
    }

    public void forResult(int requestCode) {
        String type = mMimeType == 1 ? "image/*" : mMimeType == 2 ? "video/*" : mMimeType == 3 ? "audio/*" : "*/*";
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        Intent intent = pick;
        if (mCamera && mMimeType == 1) {
            intent = Intent.createChooser(pick, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        PictureSelector.started(this);
        mSelector.mActivity.startActivityForResult(intent, requestCode);
    }
}

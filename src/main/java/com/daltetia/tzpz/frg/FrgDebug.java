/*
 * Debug screen with one button that opens the system picker for a JPEG and then shows the chosen
 * picture in a viewer. The click handler picks the picker action by API level, and
 * onActivityResult uses the matching request code to decide how to turn the returned Uri into
 * something ACTION_VIEW can open.
 */
package com.daltetia.tzpz.frg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.ParsePath;
import com.daltetia.tzpz.util.FileUtils;

import java.io.File;

public class FrgDebug extends BaseFrg {
    /**
     * Request codes that tell onActivityResult which picker was launched: 0 for ACTION_GET_CONTENT
     * before KitKat, 1 for ACTION_OPEN_DOCUMENT on KitKat (API 19) and later.
     */
    private static final int KEY_CHOOSE_PICTURE = 0, KEY_CHOOSE_PICTURE_4_4 = 1;
    public Button btn_sys_camera;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_debug);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        btn_sys_camera = (Button) findViewById(R.id.btn_sys_camera);
        btn_sys_camera.setOnClickListener(v -> {
            String photoUrl = FileUtils.getInst().getPhotoSavedPath();
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // setDataAndType replaces the EXTERNAL_CONTENT_URI given to the constructor with a
                // file Uri for the FileUtils photo save path, and sets the type to image/jpeg.
                intent.setDataAndType(Uri.fromFile(new File(photoUrl)), "image/jpeg");
                startActivityForResult(intent, KEY_CHOOSE_PICTURE_4_4);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setDataAndType(Uri.fromFile(new File(photoUrl)), "image/jpeg");
                startActivityForResult(intent, KEY_CHOOSE_PICTURE);
            }
        });
    }

    @Override
    public void loaddata() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when the picker returns no Intent.
        if (data != null) {
            if (requestCode == KEY_CHOOSE_PICTURE) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "image/jpeg");
                    startActivity(intent);
                }
            } else if (requestCode == KEY_CHOOSE_PICTURE_4_4) {
                Uri uri = data.getData();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The Uri returned by ACTION_OPEN_DOCUMENT goes through ParsePath.getPath to get a
                // path, which is wrapped again as a file Uri for the viewer; the older branch
                // passes the returned Uri on unchanged.
                String path = ParsePath.getPath(getContext(), uri);
                intent.setDataAndType(Uri.fromFile(new File(path)), "image/jpeg");
                startActivity(intent);

            }
        }
    }
}

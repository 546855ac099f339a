/*
 * Collects feedback text and up to four images, then sends them through FeedBackPresenter. The
 * image grid is backed by selImageList, which changes when the picker or preview screen returns
 * through onActivityResult. On submit, the selected paths are copied into imgPath and the text is
 * checked. Feedback with no images is posted directly; otherwise the images are compressed on an
 * IO thread and up to four resulting files go to the presenter. A progress dialog is shown while
 * sending, and postFeedBackResult, postFeedBackFail or a compression error close it.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.presenter.FeedBackPresenter;
import com.ixdabex.moneygovernor.ui.me.adapter.ImagePickerAdapter;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;
import com.ixdabex.moneygovernor.utils.EmojiFilter;
import com.ixdabex.moneygovernor.utils.FeedBackTextWatcher;
import com.ixdabex.moneygovernor.utils.SelectDialog;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.utils.permissions.PermissionSupport;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

import top.zibin.luban.Luban;

public class FeedBackActivity extends PermissionSupport implements ImagePickerAdapter.OnRecyclerViewItemClickListener,HasDaggerInject<ActivityComponent>,IMyContract.FeedBackView {

    @BindView(R.id.feedback_edt_center)
    EditText feedback_edt_center;
    @BindView(R.id.feedback_edt_toast)
    TextView feedback_edt_toast;
    private String center;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @Inject FeedBackPresenter presenter;
    private ImagePickerAdapter adapter;
    /**
     * Also passed to the adapter and used to work out the picker's remaining limit. showResult
     * forwards only the first four compressed files, which matches this count.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Position the adapter reports for the add cell. Any other position is an index into the
     * selected images and opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks along with the picker's result codes.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Holds the list most recently returned by the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Rebuilt from selImageList on each submit and read by submitImages.
     */
    List<String> imgPath = new ArrayList<>();

    /**
     * Held so onDestroy can cancel a compression that is still running.
     */
    private Disposable compressDisposable;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle();
        // attachView uses the injected presenter field, so injection must already have happened
        // when onCreate reaches this line.
        presenter.attachView(this);
        // Text past 200 characters is cut off, and every edit also passes through EmojiFilter.
        feedback_edt_center.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200),new EmojiFilter()});
        feedback_edt_center.addTextChangedListener(new FeedBackTextWatcher(this,feedback_edt_toast));
        initWidget();
    }


    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter gets selImageList with the four-image limit. onActivityResult edits that
        // list and then calls setImages to refresh the grid.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns, one for each image allowed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, because showing a window
        // for a closing activity can fail. The dialog is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void setTitle() {
        title_mid_tv.setText(R.string.my_feed_back);
    }

    @OnClick({R.id.title_relative_back,R.id.feedback_btn_submit})
    void feedbackClicks(View view){
        switch (view.getId()){
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.feedback_btn_submit:
                // Cleared first so paths from an earlier submit, such as one that failed, are not
                // sent again.
                imgPath.clear();
                if(selImageList.size()>0){
                    for (int i = 0; i < selImageList.size(); i++) {
                        imgPath.add(selImageList.get(i).path);
                    }
                }
                submitImages();
                break;
        }
    }

    private void submitImages() {
        // Stored in a field because showResult reads it later, after compression finishes.
        center = feedback_edt_center.getText().toString().trim();
        if(TextUtils.isEmpty(center)){
            Utils.showToast(this,"反馈内容不能为空！");
            disMiss();
        }else {
            // Every percent sign is replaced before sending. For example, "50%" becomes "50百分号".
            if(center.contains("%")){
                center = center.replaceAll("%","百分号");
            }
            // The dialog opens for both the image and the text-only branch. Only the result
            // callbacks or the compression error handler close it.
            disPlay();
            if(imgPath.size()>0) {
                // The map step runs on an IO thread because Luban's get compresses the files
                // synchronously. The list of files is then delivered on the main thread, where
                // showResult calls the presenter.
                compressDisposable = Flowable.just(imgPath)
                        .observeOn(Schedulers.io())
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(@NonNull List<String> list) throws Exception {
                                return Luban.with(FeedBackActivity.this)
                                        .load(list)
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(@NonNull List<File> list) throws Exception {
                                showResult(list);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // If compression fails, only the progress dialog is closed; no
                                // message is shown and nothing is posted.
                                disMiss();
                            }
                        });
            }else {
                // With no images, all four file slots of the request are null.
                presenter.postFeedBack(SharedHelper.getString(this,"user_id",""),center,null,null,null,null);
            }
        }
    }

    /**
     * Fills the presenter's four file slots by position, and any slot without a file stays null.
     * For example, two files set file1 and file2 and leave file3 and file4 null.
     */
    private void showResult(List<File> file) {
        File file1 = null;
        File file2 = null;
        File file3 = null;
        File file4 = null;
        if(file.size()>0){
            file1 = file.get(0);
        }
        if(file.size()>1){
            file2 = file.get(1);
        }
        if(file.size()>2){
            file3 = file.get(2);
        }
        if(file.size()>3){
            file4 = file.get(3);
        }
        presenter.postFeedBack(SharedHelper.getString(this,"user_id",""),center,file1,file2,file3,file4);
    }


    //压缩文件的路径
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, and the same path is returned in
        // both cases.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                final List<String> names = new ArrayList<>();
                names.add("照相机");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // The limit is the number of free slots. With 4 allowed and 1
                                // already chosen, the picker accepts 3 more. It is set in both
                                // cases just before the picker opens.
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                                // Only the camera choice adds the "TAKE" extra. Otherwise both
                                // choices open the same grid screen with the same request code.
                                intent.putExtra("TAKE", true);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent1 = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                }, names);
                break;
            default:
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's whole current list and the tapped index. Its
                // answer comes back under REQUEST_CODE_PREVIEW.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result RESULT_CODE_ITEMS carries newly picked items, which are appended. Result
        // RESULT_CODE_BACK carries the list left after preview, which replaces the selection.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A result counts only when the request code matches the screen that was opened. Null
            // data or a null list leaves the selection unchanged.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void postFeedBackResult(String postBean) {
        // On success the toast is shown, the progress dialog closed and the screen finished.
        Utils.showToast(this,"上传成功");
        disMiss();
        finish();
    }

    @Override
    public void postFeedBackFail(String err) {
        Utils.showToast(this,err);
        disMiss();
    }

    public void disPlay() {
        showProgressDialog();
    }

    public void disMiss() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a compression still in progress, so its callbacks cannot reach the
        // destroyed activity.
        if (compressDisposable != null && !compressDisposable.isDisposed()) {
            compressDisposable.dispose();
        }
        presenter.detachView();
    }
}

/*
 * A ListView adapter for recommended programs. Each row shows the name, a line with score,
 * download count and size, the slogan and an icon. The action button's label and click behaviour
 * come from RecommendProgramUtil.checkProgramStatus: 0 opens the detail screen in download mode, 1
 * installs an APK from external storage, and 2 launches the installed app. Any other status sets
 * no label or listener. A tap on the row itself always opens the detail screen for that program.
 */
package com.obnevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obnevel.modle.Program;
import com.obnevel.shyfunny.ProgramDetailActivity;
import com.obnevel.shyfunny.R;
import com.obnevel.util.GlideUtils;
import com.obnevel.util.RecommendProgramUtil;

import java.io.File;
import java.util.List;

public class ProgramAdapter extends BaseAdapter {

    private Context mContext;
    private List<Program> mPrograms;

    public ProgramAdapter(Context context, List<Program> programs) {

        mContext = context;
        mPrograms = programs;

    }
    @Override
    public int getCount() {
        return mPrograms.size();
    }

    /**
     * Always returns null, so getItem gives no Program; rows read mPrograms directly by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row gets a
        // fresh holder and fresh listeners.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_program, null);
      final   ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
      final Program program = mPrograms.get(position);
        holder.tvName.setText(program.name);
        // With score 4.5, downloadCount 1000 and size "12M", the line reads "4.5分  1000人下载
        // 12M": two spaces after the score and five before the size.
        holder.tvInfo.setText(program.score+"分"+"  "+program.downloadCount+"人下载"+"  "+"   "+program.size);
        holder.tvSlogan.setText(program.slogan);

        //设置图标
        GlideUtils.load(mContext,program.iconDownloadUrl,holder.ivIcon,R.color.divider);

        //设置按钮文本
        switch (RecommendProgramUtil.checkProgramStatus(mContext,program.name)){
            //未安装
            case 0:

                holder.btDownload.setText("下载");
                holder.btDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, ProgramDetailActivity.class);
                        // Passing the Program as an extra requires it to be Serializable or
                        // Parcelable. The "download" flag tells the detail screen to start a
                        // download.
                        intent.putExtra("program",program);
                        intent.putExtra("download",true);
                        mContext.startActivity(intent);
                    }
                });

                break;

            //下载完成
            case 1:

                holder.btDownload.setText("安装");
                holder.btDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //安装应用
                        Intent intent =new Intent(Intent.ACTION_VIEW);
                        // The APK must already sit at <external storage>/xiudou_app/<name>.apk.
                        // For a program named "Foo" that is xiudou_app/Foo.apk.
                        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath()+ File.separator + "xiudou_app" + File.separator + program.name+".apk")),
                                "application/vnd.android.package-archive");
                        mContext.startActivity(intent);
                    }
                });

                break;

            //已安装
            case 2:

                // The app is looked up by program.name rather than by a package name.
                holder.btDownload.setText("打开");
                holder.btDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开应用
                        RecommendProgramUtil.startApplicationWithName(mContext,program.name);
                    }
                });
                break;
        }

        //跳转至详情界面
        holder.rlProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same detail screen as the download button, but without the "download" flag.
                Intent intent = new Intent(mContext, ProgramDetailActivity.class);
                intent.putExtra("program",program);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * ProgramAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder{

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.tv_slogan)
        TextView tvSlogan;
        @Bind(R.id.bt_download)
        Button btDownload;
        @Bind(R.id.rl_program)
        RelativeLayout rlProgram;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}

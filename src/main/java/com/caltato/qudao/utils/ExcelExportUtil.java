/*
 * Writes a table as a SpreadsheetML 2003 XML workbook with one worksheet: the title row first,
 * then each data row, with every cell typed as a string. When given an Activity, exportExcel
 * checks write permission first; if it is missing, it only requests it and returns. The file goes
 * into the public Documents folder and replaces any file with the same name. On success the folder
 * path goes to the optional FileListener; an IOException shows a toast instead.
 */
package com.caltato.qudao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 导出表格：写成 Excel 能直接打开的 XML 表格（SpreadsheetML 2003），文件名为 fileName.xls，
 * 保存在外部存储的 Documents 文件夹，完成后通过 FileListener 回传文件夹路径。
 */
public class ExcelExportUtil {

    private FileListener fileListener;

    public void setFileListener(FileListener fileListener) {
        this.fileListener = fileListener;
    }

    /**
     * 没有读写权限时先申请（结果码 108，调用方授权后重新导出）
     */
    public void exportExcel(Context context, String fileName, String sheetName, String[] title, List<String[]> dataList) {
        // A non-Activity context skips the permission check and goes straight to writing.
        if (context instanceof Activity && !PermissionUtils.hasWritePermission((Activity) context)) {
            PermissionUtils.requestWritePermission((Activity) context);
            return;
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // The result of mkdirs is not checked; if the folder is missing, opening the stream throws
        // and the toast branch runs.
        folder.mkdirs();
        File file = new File(folder, fileName + ".xls");
        // UTF-8 matches the encoding in the XML header. The writer is closed before the listener
        // is told the path.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\""
                    + " xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
                    + "<Worksheet ss:Name=\"" + escape(sheetName) + "\"><Table>\n");
            writeRow(writer, title);
            // dataList must be non-null; an empty list gives a sheet with only the title row.
            for (String[] row : dataList) {
                writeRow(writer, row);
            }
            writer.write("</Table></Worksheet></Workbook>\n");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showMessage("导出失败");
            return;
        }
        if (fileListener != null) {
            fileListener.file(folder.getAbsolutePath());
        }
    }

    private static void writeRow(Writer writer, String[] cells) throws IOException {
        writer.write("<Row>");
        // Cells are written in array order, and rows may differ in length; a null cell becomes an
        // empty string.
        for (String cell : cells) {
            writer.write("<Cell><Data ss:Type=\"String\">" + escape(cell) + "</Data></Cell>");
        }
        writer.write("</Row>\n");
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first, so the & in the &lt; produced later is not escaped again. Example:
        // a<b&c → a&lt;b&amp;c.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public interface FileListener {
        void file(String str);
    }
}

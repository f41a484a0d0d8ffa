/*
 * Base for report senders. sendReport(request, user) reads the jsonData parameter, parses it into
 * a map, turns the map into a ReportVo and hands that to the subclass's sendReport(ReportVo).
 * Parse failures return a failed ResultDto instead of throwing. Helpers write byte arrays to files
 * and append uploaded chunks into a storage folder, refusing names that resolve outside it.
 */
package com.brabelor.report.integrate.service.impl;

import com.brabelor.framework.api.logger.LogManager;
import com.brabelor.framework.api.logger.Logger;
import com.brabelor.framework.api.util.FileStorePathUtil;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.framework.api.util.StringUtil;
import com.brabelor.framework.util.AssertUtil;
import com.brabelor.framework.util.EncodeUtil;
import com.brabelor.platform.support.comm.pojo.FileTrans;
import com.brabelor.report.integrate.entity.ReportVo;
import com.brabelor.report.integrate.entity.ResultDto;
import com.brabelor.report.integrate.service.ISendReportService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public abstract class SendReportService implements ISendReportService {

	protected Logger logger = LogManager.getLogger(getClass());

	@Override
	public ReportVo convertToReportVo(Map<String, Serializable> report, String userName)
			throws Exception {
		ReportVo rv = new ReportVo();
		// The report map must carry name, params (itself a map) and a Base64 excel entry. A
		// missing params map makes the next lookup throw.
		String reportName = (String) report.get("name");
		logger.log("开始解析报表参数：" + reportName);
		@SuppressWarnings("unchecked")
		Map<String, Serializable> params = (Map<String, Serializable>) report.get("params");
		String reportCode = (String) params.get(SYS_REPORT_CODE);
		// User name precedence: the argument if non-empty, else SYS_USER_NAME from params, else
		// SYS_USER_ID.
		if (StringUtil.IsNullOrEmpty(userName)) {
			userName = (String) params.get(SYS_USER_NAME);
			if (StringUtil.IsNullOrEmpty(userName)) {
				userName = (String) params.get(SYS_USER_ID);
			}
		}
		// fsetcode wins over c_port_code. The chosen value is split on commas, so "P1,P2" gives
		// [P1, P2].
		String portCode = (String) params.get(FSETCODE);
		if (AssertUtil.isEmpty(portCode)) {
			portCode = (String) params.get(PORT_CODE);
		}
		// 组合代码
		List<String> portList = StringUtil.split(portCode, ",");
		// Using remove rather than get drops the encoded file from the caller's map once it is
		// decoded here.
		String excel = (String) report.remove("excel");
		byte[] data = EncodeUtil.decryptBASE64ToByte(excel);

		rv.setReportName(reportName);
		rv.setReportCode(reportCode);
		rv.setPortList(portList);
		rv.setData(data);
		rv.setUserCode(userName);
		return rv;
	}

	@Override
	public ResultDto sendReport(HttpServletRequest request, String userName) throws Exception {
		ReportVo reportVo = null;
		try {
			String jsonData = request.getParameter("jsonData");
			// The map is parsed without value types, so convertToReportVo's casts fail on wrong
			// types, and that failure is reported as a parse failure.
			Map<String, Serializable> report = JsonUtil.toBean(jsonData, Map.class);
			reportVo = convertToReportVo(report, userName);
		} catch (Exception e) {
			logger.log(e.getMessage(), e);
			ResultDto rd = new ResultDto();
			rd.setSuccess(false);
			rd.setMessage("解析报表数据失败！");
			rd.setDetailMessage(e);
			return rd;
		}
		// Sending runs outside the try, so exceptions from the subclass's sendReport reach the
		// caller.
		return sendReport(reportVo);
	}

	public void writeFileByByte(File file, byte[] data) throws IOException {
		OutputStream outputStream = null;
		try {
			// Missing parent directories are created first, and the file is then overwritten, not
			// appended to.
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// 本地创建文件
			outputStream = new FileOutputStream(file);
			outputStream.write(data);
			outputStream.flush();
		} finally {
			// Close errors are only logged as warnings, so a write that succeeded is not reported
			// as failed.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (Exception e) {
				logger.warn(e.getMessage(), e);
			}
		}
	}

	public void upload(FileTrans file, String tempFolder) throws Exception {
		// The chunk's file name is concatenated directly onto this path.
		String path = new FileStorePathUtil(tempFolder).getFilePath();
		FileOutputStream fos = null;
		try {
			String fullFileName = path + file.getC_FileName();
			// The name check runs before any file is created or deleted.
			checkInsideFolder(path, fullFileName);
			File f = new File(fullFileName);
			// Chunk index 0 on an existing file deletes it, so a new upload starts empty. For
			// chunks 0, 1 and 2, each later chunk appends after the bytes the earlier ones wrote.
			if (!f.exists()) {
				if (!f.getParentFile().exists()) {
					f.getParentFile().mkdirs();
				}
				f.createNewFile();
			} else if (file.getN_Index() == 0) {
				f.delete();
				f = new File(fullFileName);
			}
			// Append mode lets successive calls build one file, so chunks must arrive in index
			// order for the bytes to line up.
			fos = new FileOutputStream(f, true);
			fos.write(file.getB_FileBytes());
			fos.flush();
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	private static void checkInsideFolder(String folder, String fullFileName) throws IOException {
		// The "_" suffix makes the parent resolve to the folder itself whether or not the folder ends
		// with a separator.
		File base = new File(folder + "_").getAbsoluteFile().getParentFile().getCanonicalFile();
		File target = new File(fullFileName).getCanonicalFile();
		// Path.startsWith compares whole name elements, so /data/up2 does not count as inside
		// /data/up. Folder /data/up/ with name ../x resolves to /data/x and is rejected.
		if (!target.toPath().startsWith(base.toPath())) {
			throw new IOException("Invalid file name: " + fullFileName);
		}
	}
}

/*
 * Checks logins and builds tree-shaped lists of portfolios and asset types for a report centre.
 * login passes the credentials to a login data service and reports success only when the user code
 * it returns matches the given name. Each tree method fetches a flat list from a port data service
 * and turns every record into a node keyed by its code that carries its parent code. It then hands
 * that map to convertToTree, which attaches children to parents, collects the nodes whose parent
 * is "[root]" as top entries and assigns levels downward. The dao field is shared state: portTree,
 * stockTypeTree and getTrCode each replace it before opening a connection.
 */
package com.brabelor.report.integrate.admin;

import com.brabelor.framework.api.common.co.BaseAdmin;
import com.brabelor.framework.api.common.co.BasePojo;
import com.brabelor.framework.api.common.co.Port;
import com.brabelor.framework.api.common.co.StockType;
import com.brabelor.framework.api.common.co.User;
import com.brabelor.framework.api.context.UCOSession;
import com.brabelor.framework.api.exception.YssException;
import com.brabelor.framework.api.logger.LogManager;
import com.brabelor.framework.api.logger.Logger;
import com.brabelor.framework.api.mvc.dao.GeneralDao;
import com.brabelor.framework.api.service.HttpServiceFactory;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.framework.context.ContextFactory;
import com.brabelor.framework.db.DbPoolFactory;
import com.brabelor.platform.support.dataservice.service.ILoginDataService;
import com.brabelor.platform.support.dataservice.service.IPortDataService;
import com.brabelor.report.integrate.pojo.BEN_R_LOGIN;
import com.brabelor.report.integrate.pojo.BEN_R_TREE_NODE;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class ADM_R_SUPPORT extends BaseAdmin{
	/**
	 * Reassigned by each method that opens a connection, and shared by all calls on the same
	 * instance; every finally block releases through whichever instance the field holds at that
	 * moment.
	 */
	protected GeneralDao dao;
	/**
	 * 验证用户名密码是否正确
	 * allowLogin为failure代表用户名或密码有误，为success代表用户名密码正确
	 * @param userName
	 * @param pwd
	 * @param request
	 * @return
	 * @throws YssException
	 */
	public BEN_R_LOGIN login(String userName,String pwd,HttpServletRequest request) throws YssException{
		// Starts as failure and non-admin, and is returned that way unless the validated user code
		// matches.
		BEN_R_LOGIN login = new BEN_R_LOGIN();
		login.setAllowLogin("failure");
		login.setIsAdmin("false");
		User user = new User();
		user.setC_USER_CODE(userName);
		user.setC_USER_PWD(pwd);
		ILoginDataService safety = HttpServiceFactory.getInstance()
				.createService(ILoginDataService.class);
		String valResult = "";
		try {
			boolean bUserRedis = ContextFactory.getContext()
					.isUserGlobalCache();
			UCOSession ucoSession = null;
			// A UCOSession is fetched only when the global user cache is on; otherwise the
			// validation gets null for it.
			if (bUserRedis) {
				ucoSession = UCOSession.getInstance(request);
			}
			valResult = safety.validate(user, request.getSession(),
					ucoSession);
		} catch (Exception e) {
			throw new YssException(e);
		}
		User validUser =JsonUtil.toBean(valResult, User.class);
		// Success depends only on the code in the parsed validation result equalling the supplied
		// name exactly.
		if(validUser.getC_USER_CODE().equals(userName)){
			login.setAllowLogin("success");
			// isAdmin becomes "true" only for the exact, case-sensitive name "Administrator"; any
			// other matching user gets "false".
			login.setIsAdmin(String.valueOf("Administrator".equals(userName)));
		}
		return login;
	}
	/**
	 * 获取投资经理、组合技术的树
	 * @param userName
	 * @param reportCode
	 * @param postCodes
	 * @return
	 * @throws YssException
	 */
	public List<BEN_R_TREE_NODE> portTree(String userName,String reportCode,String postCodes) throws YssException {
		List<BEN_R_TREE_NODE> tree = new ArrayList<BEN_R_TREE_NODE>();
		ResultSet rs = null;
		Connection conn = null;
		try {
			IPortDataService portService = (IPortDataService) HttpServiceFactory
					.getInstance().createService("IPortDataService");
			dao = new GeneralDao(DbPoolFactory.getInstance().getPool(), null);
			conn = dao.loadNewConnection();
			final Logger logger = LogManager.getLogger(getClass());
			logger.debug("报表中心传递岗位代码："+postCodes);
			List<BasePojo> pojos = null;
			// A null user name returns the unfiltered portfolio list; otherwise the list is
			// filtered by user and post codes.
			if (userName == null) {
				pojos = portService.getPortTreeList();
			} else {
				pojos = portService
						.getPortListByUserAndPost(userName,postCodes);
			}
			// Keyed by portfolio code, so a repeated code keeps only the last record.
			HashMap<String, BEN_R_TREE_NODE> portMap = new  HashMap<String, BEN_R_TREE_NODE>();
			for (BasePojo pojo : pojos) {
				Port port = (Port) pojo;
				BEN_R_TREE_NODE eachNode = new BEN_R_TREE_NODE();
				eachNode.setId(port.getC_PORT_CODE());
				eachNode.setName(port.getC_PORT_NAME());
				// Display text joins code and name, e.g. code P01 and name Growth give "P01 -
				// Growth".
				eachNode.setText(port.getC_PORT_CODE() + " - " + port.getC_PORT_NAME());
				eachNode.setParentId(port.getC_PORT_CODE_P());
				portMap.put(port.getC_PORT_CODE(), eachNode);
			}
			convertToTree(tree, portMap);
			return tree;
		} catch (Exception ex) {
			throw new YssException(ex);
		} finally {
			if (dao != null) {
				dao.closeResultSetFinal(rs);
				dao.releaseConnection(conn);
			}
		}
	}
	
	private void convertToTree(List<BEN_R_TREE_NODE> tree,HashMap<String, BEN_R_TREE_NODE> portMap){
		// Groups every node under its parent code; top-level nodes group under "[root]".
		HashMap<String, List<BEN_R_TREE_NODE>> parentPortMap = new HashMap<String, List<BEN_R_TREE_NODE>>();
		for(Map.Entry<String, BEN_R_TREE_NODE> entry : portMap.entrySet()){
			String parentCode = entry.getValue().getParentId();
			if (parentPortMap.containsKey(parentCode)) {
				parentPortMap.get(parentCode).add(entry.getValue());
			} else {
				List<BEN_R_TREE_NODE> childPortList = new ArrayList<BEN_R_TREE_NODE>();
				childPortList.add(entry.getValue());
				parentPortMap.put(parentCode, childPortList);
			}
		}
		for (Map.Entry<String, List<BEN_R_TREE_NODE>> entry : parentPortMap.entrySet()) {
			// Skips parent codes that have no node in the map, such as "[root]". Children of any
			// other missing parent are attached nowhere and never reach the tree.
			if (!portMap.containsKey(entry.getKey()))
				continue;
			BEN_R_TREE_NODE node = portMap.get(entry.getKey());
			node.setLeaf(false);
			node.getChildren().addAll(entry.getValue());
			// Top-level nodes that have children are added here; the loop below adds the childless
			// ones, so each top-level node is added once.
			if(node.getParentId().equals("[root]")) {
				tree.add(node);
			}
		}
		// HashMap iteration order decides the order of top-level entries, not their codes.
		for (BEN_R_TREE_NODE node : portMap.values()) {
			if ("[root]".equals(node.getParentId()) && !parentPortMap.containsKey(node.getId()))
				tree.add(node);
		}
		// Levels are set only after all links exist, because each node's level is read from its
		// parent's. E.g. A under "[root]" gets 1, its child B gets 2, and B's childless child C
		// gets 3 and is a leaf.
		defineTreeLevel(tree, portMap);
	}

	/**
	 * 获取 资产类型树
	 * @param userName
	 * @return
	 * @throws YssException
	 */
	public List<BEN_R_TREE_NODE> stockTypeTree(String userName) throws YssException {
		List<BEN_R_TREE_NODE> tree = new ArrayList<BEN_R_TREE_NODE>();
		ResultSet rs = null;
		Connection conn = null;
		try {
			IPortDataService portService = (IPortDataService) HttpServiceFactory
					.getInstance().createService("IPortDataService");
			dao = new GeneralDao(DbPoolFactory.getInstance().getPool(), null);
			conn = dao.loadNewConnection();

			List<BasePojo> pojos = null;
			// Same pattern as portTree, but for asset types: a null user gets the whole list, and
			// a named user gets a filtered one.
			if (userName == null) {
				pojos = portService.getStockTypeList();
			} else {
				pojos = portService
						.getStockTypeList(userName);
			}
			HashMap<String, BEN_R_TREE_NODE> portMap = new HashMap<String, BEN_R_TREE_NODE>();
			for (BasePojo pojo : pojos) {
				StockType stockType = (StockType) pojo;
				BEN_R_TREE_NODE eachNode = new BEN_R_TREE_NODE();
				eachNode.setId(stockType.getc_DA_CODE());
				eachNode.setName(stockType.getc_DA_NAME());
				eachNode.setText(stockType.getc_DA_CODE() + " - " + stockType.getc_DA_NAME());
				eachNode.setParentId(stockType.getc_DA_CODE_P());
				portMap.put(stockType.getc_DA_CODE(), eachNode);
			}
			convertToTree(tree, portMap);
			return tree;
		} catch (Exception ex) {
			throw new YssException(ex);
		} finally {
			if (dao != null) {
				dao.closeResultSetFinal(rs);
				dao.releaseConnection(conn);
			}
		}
	}
	
	/**
	 * Recurses depth-first through every descendant of the given node.
	 */
	private void printNode(BEN_R_TREE_NODE node) {
		if(node.getChildren() != null && node.getChildren().size() > 0){
			for(BEN_R_TREE_NODE n : node.getChildren()){
				printNode(n);
			}
		}
	}

	private void defineTreeLevel(List<BEN_R_TREE_NODE> tree,
			HashMap<String, BEN_R_TREE_NODE> portMap) {
		// A null or empty child list ends the recursion at leaves.
		if(tree == null || tree.size() == 0) return;
		for(BEN_R_TREE_NODE eachNode : tree){
			setNodeLevel(eachNode, portMap);
		}
	}

	private void setNodeLevel(BEN_R_TREE_NODE node,
			HashMap<String, BEN_R_TREE_NODE> portMap) {
		if(node == null) return;
		// Top-level nodes get level 1 and are marked non-leaf even when they have no children.
		if(node.getParentId().equals("[root]")){
			node.setLeaf(false);
			node.setLevel(1);
		} else {
			// The parent's level is already set, because defineTreeLevel visits a parent before
			// its children.
			int parentLevel = portMap.get(node.getParentId()).getLevel();
			node.setLevel(parentLevel + 1);
			if(node.getChildren().size() == 0){
				node.setLeaf(true);
			} else {
				node.setLeaf(false);
			}
		}
		defineTreeLevel(node.getChildren(), portMap);
	}
	

	/*******************************************************************
	 * 获取投资经理、组合技术的树
	 * @param userName
	 * @param reportCode
	 * @param postCodes
	 * @param sFunCode
	 * @return
	 * @throws YssException
	 */
	public List<BEN_R_TREE_NODE> getPortTree_A(String userName,String reportCode,String postCodes,String sFunCode) throws YssException {
		List<BEN_R_TREE_NODE> tree = new ArrayList<BEN_R_TREE_NODE>();
		List<Port> pojos = new ArrayList<Port>();
		try {
			IPortDataService portService = (IPortDataService) HttpServiceFactory
					.getInstance().createService("IPortDataService");
			
			// A null or empty user name is turned into "" and logged as an error, and the lookup
			// still continues with it.
			if(userName == null || userName.equals("")){
				userName = "";
				final Logger logger = LogManager.getLogger(getClass());
				logger.error("报表中心访问组合树用户名为空。");
			}
			
			context.getLogInfo().setLoggingUserCode(userName);
			context.getLogInfo().setLoggingPostCode(postCodes);
			
			String sTrCode = "" ;
			
			//若FunCode或PostCode存在 查询对应C_TR_CODE_R
			if((sFunCode != null && sFunCode.trim().length() != 0) 
					|| (postCodes != null && postCodes.trim().length() != 0)){
				if(userName != null && !"".equals(userName)){
					sTrCode = getTrCode(userName,postCodes,sFunCode);
				}else{
					sTrCode = "";
				}
			}else{
				sTrCode = "";
			}
	    	
    		// The first argument is true only when a user name is present.
    		if(userName != null && !"".equals(userName)){
				pojos = portService.PortFilter_ReportCenter(true, "","",sTrCode);
    		}else{
    			pojos = portService.PortFilter_ReportCenter(false, "","",sTrCode);
    		}

			HashMap<String, BEN_R_TREE_NODE> portMap = new HashMap<String, BEN_R_TREE_NODE>();
			for (Port port : pojos) {
				BEN_R_TREE_NODE eachNode = new BEN_R_TREE_NODE();
				eachNode.setId(port.getC_PORT_CODE());
				// Uses the short portfolio name, unlike portTree, which uses the full one.
				eachNode.setName(port.getC_PORT_NAME_ST());
				eachNode.setText(port.getC_PORT_CODE() + " - " + port.getC_PORT_NAME_ST());
				eachNode.setParentId(port.getC_PORT_CODE_P());
				portMap.put(port.getC_PORT_CODE(), eachNode);
			}
			convertToTree(tree, portMap);
			return tree;
		} catch (Exception ye) {
			throw new YssException(ye);
		}
	}

	/**
	 * 获取trcode
	 * @param sUserCode
	 * @param sPostCode
	 * @param sFunCode
	 * @return
	 * @throws YssException
	 */
	private String getTrCode(String sUserCode,String sPostCode,String sFunCode) 
		throws YssException {
		// Starts as a single space, so when no row matches, the method returns " " rather than "".
		String sResult = " ";
		ResultSet rs = null;
		PreparedStatement pst = null;
		StringBuffer bufSql = new StringBuffer();
		Connection conn = null;
		try{
			bufSql.append(" select * from T_P_AB_PORT_CUSTOM ");
    		bufSql.append(" where C_USER_CODE = ? ");
			// The function-code clause is added for any non-null value, including an empty string.
			if(sFunCode != null){
				bufSql.append(" and C_FUN_CODE = ?");
			}

    		dao = new GeneralDao(DbPoolFactory.getInstance().getPool(), null);
    		conn = dao.loadNewConnection();
    		pst = conn.prepareStatement(bufSql.toString());

    		// Parameter indexes follow the clause order: user code first, then function code when
    		// present.
    		pst.setString(1, sUserCode);
    		if(sFunCode != null){
    			pst.setString(2, sFunCode);
    		}
    		
    		rs = pst.executeQuery();
    		// Every matching row overwrites the result, so the last row wins, and a null
    		// C_TR_CODE_R becomes "".
    		while(rs.next()){
    			if(rs.getString("C_TR_CODE_R") != null){
    				sResult = rs.getString("C_TR_CODE_R");
    			}else{
    				sResult = "";
    			}
    		}
    		
    		// The value "ASS" is mapped to an empty string; any other value is returned as read.
    		if(sResult != null && !sResult.equals("ASS")){
        		return sResult;
    		}else{
    			return "";//sResult为"ASS"时返回空串
    		}
		}catch(Exception ye){
			throw new YssException("通过用户名获取TrCode出错:",ye);
		}finally {
			// Closes the result set and statement and releases the connection through the dao set
			// above.
			if (dao != null) {
				dao.closeResultSetFinal(rs);
				dao.closeStatementFinal(pst);
				dao.releaseConnection(conn);
			}
		}
	}
	
}

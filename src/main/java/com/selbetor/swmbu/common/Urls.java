/*
 * Holds the server base address and the relative request paths of the backend API. The base, HOST,
 * is chosen once when the class is first loaded: getHost returns the swmbu.host system property if
 * it is set, else one of the fixed addresses picked by NET_ADDRESS. Every path constant is TYPE1
 * (mobile/) or TYPE2 (console/) plus a versioned path with no leading slash, while each fixed base
 * ends in a slash, so a full address is the base followed by the path. getWebHost gives a separate
 * fixed address that neither the property nor NET_ADDRESS affects.
 */
package com.selbetor.swmbu.common;

/**
 * 用于记录各个地址
 */

public class Urls {
    // 网络开关的地址
    private static final int NET_ADDRESS = 0;

    // 内网的地址
    private static final String LB = "http://192.168.1.123:5555/";

    // 内网的另一个地址
    private static final String QP = "http://192.168.1.41:5555/";


    private static final String CS = "http://203.0.113.1:55552/";

    /**
     * 当前使用的服务器地址
     */
    public static final String KF = "https://hospital.example/outer/mzjk/";

    //开关切换
    public static String HOST = getHost(); //可扩展接口

    /**
     * Returns the same fixed address on every call; it is not derived from HOST, so setting
     * swmbu.host or changing NET_ADDRESS leaves it as it is.
     */
    public static String getWebHost() {
        return "https://protocol.vendor.example/";
    }

    /**
     * TYPE1 and TYPE2 are compile-time constants, so every path field built from them is one too;
     * Java copies such values into the classes that read them, so after editing a path those
     * classes must be compiled again to see it.
     */
    private static final String TYPE1 = "mobile/";
    /**
     * Used only by the dictionary, hospital/get, getQiNiuToken, doctor and department paths; every
     * other path uses TYPE1.
     */
    private static final String TYPE2 = "console/";

    /**
     * Runs only once, from the HOST initializer, so swmbu.host must be set before anything first
     * touches Urls; later changes to the property are not seen unless HOST is reassigned, which is
     * possible because HOST is not final.
     */
    private static String getHost() {
        // 设置 swmbu.host 时指向该地址（本机的后台替身）
        String host = System.getProperty("swmbu.host");
        // Any non-null value wins and is used as given, so it needs a trailing slash for a path
        // such as mobile/v1/area/getList to join onto it correctly.
        if (host != null) {
            return host;
        }

        // NET_ADDRESS is 0, so KF is returned; with 1 the result would be QP, and any other value,
        // such as 2, falls through to LB.
        if (NET_ADDRESS == 0) {

            return KF;
        } else if (NET_ADDRESS == 1) {

            return QP;
        } else {
            return LB;
        }
    }

    //地区
    //地区列表
    public static final String AREA_GETLIST = TYPE1 + "v1/area/getList";

    //地址
    //保存
    public static final String ADDRESS_SAVE = TYPE1 + "v1/address/save";
    //通过用户查看
    public static final String ADDRESS_GETALL = TYPE1 + "v1/address/getAll";
    //删除地址
    public static final String ADDRESS_DELETEADDRESS = TYPE1 + "v1/address/deleteAddress";

    //字典
    //通过字典Id查询
    public static final String USERS_GETBYPARENTID = TYPE2 + "v1/dictionary/getByParentId";

    //用户
    //手机验证码登陆
    public static final String USERS_LOGINBYCODE = TYPE1 + "v1/users/loginByMobileAndCode";
    //手机账号登陆
    public static final String USERS_LOGINBYMOBILEANDPWD = TYPE1 + "v1/users/loginByMobileAndPwd";
    //获取用户信息
    public static final String USERS_GETUSERINFO = TYPE1 + "v1/users/getUserInfo";
    // 完善用户信息
    public static final String USERS_EDITE = TYPE1 + "v1/users/edite";
    //修改手机号
    public static final String USERS_EDITEPHONE = TYPE1 + "v1/users/editePhone";
    //发送短信
    public static final String USERS_SENDVERIFICATIONCODE = TYPE1 + "v1/users/sendVerificationCode";

    //粉教自检表
    public static final String PROJECTS_SAVEPROJECTS_RECORD = TYPE1 + "v1/projects/saveProjectsRecord";
    public static final String PROJECTS_UPDATEPROJECTSRECORD = TYPE1 + "v1/projects/updateProjectsRecord";
    public static final String PROJECTS_GETPROJECTBYPARENTID = TYPE1 + "v1/projects/getProjectByparentId";
    public static final String PROJECTS_SAVEORUPDATEGPROJECTS = TYPE1 + "v1/projects/saveOrUpdateGprojects";
    public static final String PROJECTS_GETPROJECTBYUSERDAY = TYPE1 + "v1/projects/getProjectByUserDay";
    public static final String PROJECTS_DELETEPROJECTSRECORD = TYPE1 + "v1/projects/deleteProjectsRecord";
    /**
     * Differs from MONITOR_GETSUGARANDPRESSURE only in having the projects segment in place of
     * monitor, so the two reach different server paths; choose by the segment, not by the shared
     * ending.
     */
    public static final String PROJECTS_GETSUGARANDPRESSURE = TYPE1 + "v1/projects/getSugarAndPressure";

    //版本
    //获取最新的版本
    public static final String VERSION_GETLASTVERSION = TYPE1 + "v1/version/getLastVersion";

    //孕期
    //获取孕期信息
    public static final String PREGNANT_GETGPREGNANT = TYPE1 + "v1/pregnant/getGpregnant";
    //保存修改孕期信息
    public static final String PREGNANT_SAVE = TYPE1 + "v1/pregnant/save";
    //保存基本信息
    public static final String PREGNANT_SAVINGBASEINFO = TYPE1 + "v1/pregnant/savingBaseInfo";
    //获取字典列表
    public static final String PREGNANT_GETDICTIONARYALL = TYPE1 + "v1/pregnant/getDictionaryAll";
    //获取丈夫信息
    public static final String PREGNANT_GETHUSBANDINFOBYPREGNANTID = TYPE1 + "v1/pregnant/getHusbandInfoByPregnantId";
    //保存丈夫信息
    public static final String PREGNANT_SAVEHUSBANDINFO = TYPE1 + "v1/pregnant/saveHusbandInfo";
    //根据医院所绑定的套餐
    public static final String PACKAGEHOSPITAL_GETPACKAGEBYHOSPITALIDANDINFO = TYPE1 + "v1/packageHospital/getPackageByHospitalIdAndInfo";
    //获取rootId
    public static final String CONTENTINFO_GETCATEGORYCONTENTLROOT = TYPE1 + "v1/contentInfo/getCategoryContentlRoot";
    //根据rootId 获取列表
    public static final String CONTENTINFO_GETCONTENTBYCATEGORYID = TYPE1 + "v1/contentInfo/getContentByCategoryId";
    //收藏
    public static final String CONTENTINFO_GETCOLLECTIONBYUERID = TYPE1 + "v1/contentInfo/getCollectionByUerId";
    //用户孕期所在地区套餐信息
    public static final String USERS_GETPACKAGEBYHOSPITALIDANDTYPE = TYPE1 + "v1/packageHospital/getPackageByHospitalIdAndType";
    //监测项目
    //问答类的
    public static final String COLUMNCONTENT_GETEFFECTIVECONTENTBYCODE = TYPE1 + "v1/columnContent/getEffectiveContentByCode";
    //测量设备检测类
    public static final String MONITOR_SAVEMONITOR = TYPE1 + "v1/monitor/saveMonitor";
    /**
     * Lives under monitor/, while the consult group further down has its own
     * getConsultLastQuantityPresentation path.
     */
    public static final String MONITOR_GETLASTQUANTITYPRESENTATION = TYPE1 + "v1/monitor/getLastQuantityPresentation";

    //血压
    public static final String COLUMNCONTENT_GETPRESSUREDATA = TYPE1 + "v1/consult/getPressureData";
    //查询血压 下面是血压的接口使用的接口
    //1.获取血压列表
    public static final String MONITOR_GETMONITORLIST = TYPE1 + "v1/monitor/getMonitorList";
    //统计分析：
    public static final String MONITOR_GETSTATISTICSFROM = TYPE1 + "v1/monitor/getStatisticsFrom";
    //2.下载最近7天的血压信息
    public static final String MONITOR_GETMONITORDETAILS = TYPE1 + "v1/monitor/getMonitorDetails";
    //历史记录
    public static final String MONITOR_GETMONITORHISTORY = TYPE1 + "v1/monitor/getMonitorHistory";
    //血糖
    public static final String COLUMNCONTENT_GETSUGARDATA = TYPE1 + "v1/consult/getSugarData";
    //查询血糖
    public static final String MONITOR_GETSUGARANDPRESSURE = TYPE1 + "v1/monitor/getSugarAndPressure";
    //血糖血压的提示
    public static final String COLUMNCONTENT_GETSUGARANDPRESSURETIP = TYPE1 + "v1/consult/getSugarAndPressureTip";

    /**
     * Sits under mobile/v1/monitor/ alongside the sugar and pressure queries above.
     */
    public static final String MONITOR_GETMEDICATIONUNITS = TYPE1 + "v1/monitor/getMedicationUnits";
    //数据录入
    //查询血压当天的
    public static final String MONITOR_GETTODAYMONITORLIST = TYPE1 + "v1/monitor/getTodayMonitorList";
    //编辑用户的血压
    public static final String MONITOR_REDUCEPRESENTATION = TYPE1 + "v1/monitor/reducePresentation";


    //我的订单接口
    //获取订单
    public static final String ORDER_SAVE = TYPE1 + "v1/order/save";
    //购买
    public static final String ORDER_ORDERRENEW = TYPE1 + "v1/order/orderRenew";
    // 微信支付
    public static final String ORDER_WXAPPPAY = TYPE1 + "v1/wechatPay/wxAppPay";
    //阿里支付
    public static final String ORDER_ALIAPPPAY = TYPE1 + "v1/wechatPay/aliAppPay";
    /**
     * The status, detail, balance and count paths all sit under mobile/v1/order/, while both pay
     * paths above sit under mobile/v1/wechatPay/.
     */
    public static final String ORDER_GETORDERSTATUS = TYPE1 + "v1/order/getOrderStatus";
    //获取订单的详情
    public static final String ORDER_GETORDERDETAIL = TYPE1 + "v1/order/getOrderDetail";
    public static final String ORDER_GETBALANCEDETAIL = TYPE1 + "v1/order/getBalanceDetail";
    //获取未读的订单
    public static final String ORDER_GETORDERCOUNT = TYPE1 + "v1/order/getOrderCount";


    //咨询相关
    //查询用户当前服务包下的问诊
    public static final String COLUMNCONTENT_GETCONSULTORDER = TYPE1 + "v1/consult/getConsultOrder";
    //查询费用信息
    public static final String COLUMNCONTENT_GETCONSULTCONDITIONINFO = TYPE1 + "v1/consult/getConsultConditionInfo";

    //问诊描述
    public static final String COLUMNCONTENT_SAVECONSULTCONDITIONINFO = TYPE1 + "v1/consult/saveConsultConditionInfo";

    //未付款订单
    public static final String COLUMNCONTENT_CHECKHASNOPAYMENTORDER = TYPE1 + "v1/consult/checkHasNoPaymentOrder";

    //获取咨询订单
    public static final String COLUMNCONTENT_GETUSERCONSULTORDERDETAILBYID = TYPE1 + "v1/consult/getUserConsultOrderDetailById";

    //咨询的最近一次测量
    public static final String COLUMNCONTENT_GETCONSULTLASTQUANTITYPRESENTATION = TYPE1 + "v1/consult/getConsultLastQuantityPresentation";

    //获取机器记录的仪器结果
    public static final String COLUMNCONTENT_GETSUGARANDPRESSUREMEDICATIONDETAIL = TYPE1 + "v1/monitor/getSugarAndPressureMedicationDetail";


    //生命信号里用的接口，
    //查询血压
    public static final String BLOODSUGARPRESSUREMANAGE_GETUSERINFOANDCONDITION = TYPE1 + "v1/bloodSugarPressureManage/getUserInFoAndCondition";
    //查看医生
    public static final String BLOODSUGARPRESSUREMANAGE_GETRECORDHISTORY = TYPE1 + "v1/bloodSugarPressureManage/getRecordHistory";
    //查看病历建议和诊断建议
    public static final String BLOODSUGARPRESSUREMANAGE_GETRECORDDETAILSBYDATE = TYPE1 + "v1/bloodSugarPressureManage/getRecordDetailsByDate";

    //体重的模块使用的接口
    //查询体重
    public static final String WEIGHT_GETWEIGHTHISTORY = TYPE1 + "v1/weight/getWeightHistory";
    //保存或更新体重
    public static final String WEIGHT_SAVEORMODIFY = TYPE1 + "v1/weight/saveOrModify";
    //获取标准的体重
    public static final String WEIGHT_GETFONTWEIGHTSTATUS = TYPE1 + "v1/weight/getFontWeightStatus";
    //身高体重
    public static final String WEIGHT_GETFONTWEIGHTHEIGHT = TYPE1 + "v1/weight/getFontWeightHeight";
    //查询体重的曲线图
    public static final String WEIGHT_GETWEIGHTCURVEREPORT = TYPE1 + "v1/weight/getWeightCurveReport";
    //获取生长发育数据
    public static final String GROWTH_GETBYUSERID = TYPE1 + "v1/growth/getByUserId";


    //血压章节
    public static final String MONITOR_GETCHARTFORM = TYPE1 + "v1/monitor/getChartForm";
    /**
     * Pairs with MONITOR_GETCHARTFORM above; both are under mobile/v1/monitor/, not a separate
     * pressure prefix.
     */
    public static final String MONITOR_GETCURVEFORM = TYPE1 + "v1/monitor/getCurveForm";


    public static final String MONITOR_GETMOVEHISTORY = TYPE1 + "v1/monitor/getMoveHistory";
    public static final String MONITOR_GETMOVECOUNT = TYPE1 + "v1/monitor/getMoveCount";

    //数据的监测的指标的子指标的内容和范围
    public static final String MONITORTYPE_GETMONITORPROPERTY = TYPE1 + "v1/monitorType/getMonitorProperty";
    //    保存或者修改用户指标
    public static final String MONITORTARGET_ADDCONDITION = TYPE1 + "v1/monitorTarget/addCondition";

    //获取用户信息
    public static final String MONITORTARGET_GETUSERINFO = TYPE1 + "v1/monitorTarget/getUserInfo";
    //获取用户指标
    public static final String MONITORTARGET_GETCONDITIONBYUSER = TYPE1 + "v1/monitorTarget/getConditionByUser";
    //获取用户的指标范围
    public static final String MONITORTARGET_GETCONDITONBYMONITORTYPEID = TYPE1 + "v1/monitorTarget/getConditonByMonitorTypeId";
    //获取用户目标
    public static final String MONITORTARGET_GETUSERTARGET = TYPE1 + "v1/monitorTarget/getUserTarget";
    //修改用户目标
    public static final String MONITORTARGET_UPDATEUSERTARGET = TYPE1 + "v1/monitorTarget/updateUserTarget";
    //获取子项
    public static final String MONITOR_GETMONITORPROPERTYLIST = TYPE1 + "v1/monitorType/getMonitorPropertyList";
    //新健康消息
    public static final String PUSHRECORD_GETPUSHHISTORYOFJG = TYPE1 + "v1/pushRecord/getPushHistoryOfJG";
    //修改康健消息
    public static final String PUSHRECORD_SETALREADYREAD = TYPE1 + "v1/pushRecord/setAlreadyRead";


    //医生提醒模块
    //查看列表
    public static final String REMINDRESULT_GETTODAYREMIND = TYPE1 + "v1/remindResult/getTodayRemind";
    /**
     * The remindResult paths share mobile/v1/remindResult/; REMINDRESULT_GET ends in the bare
     * segment get, giving .../remindResult/get with nothing after it.
     */
    public static final String REMINDRESULT_UPDATEREMINDTIME = TYPE1 + "v1/remindResult/updateRemindTime";
    public static final String REMINDRESULT_GETLISTBYUSERID = TYPE1 + "v1/remindResult/getListByUserId";
    public static final String REMINDRESULT_GET = TYPE1 + "v1/remindResult/get";
    public static final String REMINDRESULT_UPDATESTATUS = TYPE1 + "v1/remindResult/updateStatus";

    //医院信息
    public static final String HOSPITAL_GETHOSPITAL = TYPE1 + "v1/hospital/getHospital";
    //物流信息
    public static final String LOGISTICS_GETLOGISTICS = TYPE1 + "v1/logistics/getLogistics";
    //服务包
    public static final String HOSPITAL_GETHOSPITALPAYBYPARAM = TYPE1 + "v1/hospital/getHospitalPayByParam";
    //咨询的订单号
    public static final String GET_ORDERID_BY_IMGID = TYPE1 + "v1/consult/getOrderIdByImGroupId";
    //查看历史消息
    public static final String GET_HISTORY_MESSAGE = TYPE1 + "v1/consult/getConsultImHistoryMessage";
    //查看是否开通服务包
    public static final String GET_CHECK_OPEN_CONSULT = TYPE1 + "v1/consult/checkIsOpenConsult";
    /**
     * Path strings are sent exactly as written, so segments such as getShoppingCat must stay as
     * the server expects; the cart order save below sits under order/, not shoppingCart/.
     */
    public static final String SHOPPINGCART_GETSHOPPINGCAT = TYPE1 + "v1/shoppingCart/getShoppingCat";
    public static final String ORDER_SAVEFORSHOPPINGCARTMOBILE = TYPE1 + "v1/order/saveForShoppingCartMobile";
    public static final String SHOPPINGCART_SAVEMOBILECART = TYPE1 + "v1/shoppingCart/saveMobileCart";
    //    mobile/v1/hospital/getDefaultAndWarningConfig
    public static final String HOSPITAL_GETDEFAULTANDWARNINGCONFIG = TYPE1 + "v1/hospital/getDefaultAndWarningConfig";
    //    /mobile/v1/monitor/inspectHospital
    public static final String MONITOR_INSPECTHOSPITAL = TYPE1 + "v1/monitor/inspectHospital";
    /**
     * The constant name says equipment but the path is monitor/inspectMonitorInfo, so search by
     * the path string when matching a request to this constant.
     */
    public static final String MONITOR_INSPECTEQUIPMENT = TYPE1 + "v1/monitor/inspectMonitorInfo";
    /**
     * Sits under mobile/v1/orderClearing/, apart from the order/ paths.
     */
    public static final String ORDERCLEARING_SAVEORUPDATECLEARING = TYPE1 + "v1/orderClearing/saveOrUpdateClearing";

    //    /mobile/v1/consult/getFreeConsultCount
    public static final String COLUMNCONTENT_GETFREECONSULTCOUNT = TYPE1 + "v1/consult/getFreeConsultCount";
    //    /mobile/v1/consult/toBuyConsult
    public static final String COLUMNCONTENT_TOBUYCONSULT = TYPE1 + "v1/consult/toBuyConsult";
    //  /mobile/v1/consult/saveConsultOrder
    public static final String COLUMNCONTENT_SAVECONSULTORDER = TYPE1 + "v1/consult/saveConsultOrder";
    // /mobile/v1/consult/userCancelOrder
    public static final String COLUMNCONTENT_USERCANCELORDER = TYPE1 + "v1/consult/userCancelOrder";

    //高危孕妇
    public static final String RISKPREGNANT_LIST = TYPE1 + "v1/riskPregnant/list";
    /**
     * RISKPREGNANT_LIST, RISKPREGNANT_DELETE and RISKPREGNANT_SAVE differ only in their last
     * segment under mobile/v1/riskPregnant/.
     */
    public static final String RISKPREGNANT_DELETE = TYPE1 + "v1/riskPregnant/delete";
    public static final String RISKPREGNANT_SAVE = TYPE1 + "v1/riskPregnant/save";

    public static final String HOSPITAL_INFO = TYPE2 + "v1/hospital/get";

    //微信登录
    public static final String USERS_WECHATLOGINFORAPP = TYPE1 + "v1/wechat/wechatLoginForApp";

    /**
     * Shares the mobile/v1/wechat/ prefix with USERS_WECHATLOGINFORAPP, even though that
     * constant's name starts with USERS_.
     */
    public static final String WECHAT_WECHATLOGINFORAPPBINDINGMOBILE = TYPE1 + "v1/wechat/wechatLoginForAppBindingMobile";

    /**
     * Another console/ path, resolving to console/v1/utils/getQiNiuToken.
     */
    public static final String UTILS_GETQINIUTOKEN = TYPE2 + "v1/utils/getQiNiuToken";

    /**
     * Holds the same string as PROJECTS_SAVEPROJECTS_RECORD, so either name reaches
     * mobile/v1/projects/saveProjectsRecord; editing one does not change the other.
     */
    public static final String PROJECTS_SAVEPROJECTSRECORD = TYPE1 + "v1/projects/saveProjectsRecord";

    /**
     * The doctor and department lookups both use console/, ending in doctor/getByHospitalId and
     * department/getByHospitalId.
     */
    public static final String DOCTOR_GETBYHOSPITALID = TYPE2 + "v1/doctor/getByHospitalId";

    public static final String DEPARTMENT_GETBYHOSPITALID = TYPE2 + "v1/department/getByHospitalId";

}

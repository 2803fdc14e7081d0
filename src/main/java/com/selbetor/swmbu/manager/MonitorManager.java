/*
 * Groups the health-monitoring requests as stateless static helpers over OkGoUtils: monitor types
 * and history, targets and conditions, daily project records, weight, and blood sugar and pressure
 * management. Each method only picks a relative path and the get or post overload. Reads use get
 * with a parameter map or null, and writes use post with either a JSON string or a map. Results
 * come back only through the typed callback, and no method checks or alters its arguments. The
 * paths reach the monitor, monitorType, monitorTarget, projects, weight, bloodSugarPressureManage
 * and consult controllers.
 */
package com.selbetor.swmbu.manager;

import com.selbetor.swmbu.http.OkGoUtils;
import com.selbetor.swmbu.http.callback.MyCallBack;

import java.util.Map;

public class MonitorManager {
    /**
     * 获取监测类型
     */
    public static <T> void getMonitorList(Object tag, MyCallBack<T> callBack) {
        // Null map: the request carries no caller-supplied parameters; the same holds for
        // getTodayMonitorList, getUserInfo and the two weight getters.
        OkGoUtils.get("mobile/v1/monitor/getMonitorList", tag, null, callBack);
    }

    public static <T> void getMonitorHistory(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getMonitorHistory", tag, map, callBack);
    }

    public static <T> void getMoveHistory(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Movement history and movement count are separate monitor calls, and each forwards the
        // map as given.
        OkGoUtils.get("mobile/v1/monitor/getMoveHistory", tag, map, callBack);
    }

    public static <T> void getMoveCount(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getMoveCount", tag, map, callBack);
    }

    public static <T> void getMonitorDetails(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getMonitorDetails", tag, map, callBack);
    }

    public static <T> void getTodayMonitorList(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getTodayMonitorList", tag, null, callBack);
    }

    /**
     * 获取最新剩余量
     */
    public static <T> void getLastQuantityPresentation(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getLastQuantityPresentation", tag, map, callBack);
    }


    public static <T> void getMonitorProperty(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Reads from the monitorType controller, unlike the monitor-path queries above.
        OkGoUtils.get("mobile/v1/monitorType/getMonitorProperty", tag, map, callBack);
    }


    public static <T> void getMonitorPropertyList(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitorType/getMonitorPropertyList", tag, map, callBack);
    }


    /**
     * 根据时间段获取血压和血糖的数据
     */
    public static <T> void getSugarAndPressure(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Time-range sugar and pressure reads use the monitor controller; the projects-based
        // variant is getSugarAndPressureData.
        OkGoUtils.get("mobile/v1/monitor/getSugarAndPressure", tag, map, callBack);
    }


    public static <T> void getChartForm(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getChartForm", tag, map, callBack);
    }


    public static <T> void saveMonitor(Object tag, String json, MyCallBack<T> callBack) {
        // Posts a JSON string body, so the caller must build and serialize the record first.
        OkGoUtils.post("mobile/v1/monitor/saveMonitor", tag, json, callBack);
    }


    public static <T> void reducePresentation(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Uses the map overload of post, so the values are sent as the map's entries rather than
        // as a JSON string.
        OkGoUtils.post("mobile/v1/monitor/reducePresentation", tag, map, callBack);
    }


    public static <T> void inspectEquipment(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // The requested path is inspectMonitorInfo, not the method name; search by path when
        // tracing this server call.
        OkGoUtils.get("mobile/v1/monitor/inspectMonitorInfo", tag, map, callBack);
    }


    public static <T> void getConditionByUser(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Target and condition calls from here on go to the monitorTarget controller.
        OkGoUtils.get("mobile/v1/monitorTarget/getConditionByUser", tag, map, callBack);
    }


    public static <T> void getUserInfo(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitorTarget/getUserInfo", tag, null, callBack);
    }


    public static <T> void getConditonByMonitorTypeId(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitorTarget/getConditonByMonitorTypeId", tag, map, callBack);
    }


    public static <T> void getUserTarget(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitorTarget/getUserTarget", tag, map, callBack);
    }


    public static <T> void updateUserTarget(Object tag, String json, MyCallBack<T> callBack) {
        // updateUserTarget and addCondition both send JSON strings, so the caller serializes the
        // target or condition first.
        OkGoUtils.post("mobile/v1/monitorTarget/updateUserTarget", tag, json, callBack);
    }


    public static <T> void addCondition(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/monitorTarget/addCondition", tag, json, callBack);
    }


    /**
     * 获取用户某天的项目数据
     */
    public static <T> void getProjectByUserDay(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Project reads and writes below go to the projects controller, apart from
        // getMedicationUnits, which uses monitor.
        OkGoUtils.get("mobile/v1/projects/getProjectByUserDay", tag, map, callBack);
    }


    public static <T> void getProjectByparentId(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/projects/getProjectByparentId", tag, map, callBack);
    }


    public static <T> void getMedicationUnits(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getMedicationUnits", tag, map, callBack);
    }

    /**
     * 保存或修改血压血糖数据
     */
    public static <T> void saveOrUpdateGprojects(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/projects/saveOrUpdateGprojects", tag, json, callBack);
    }


    /**
     * 保存血压血糖的记录
     */
    public static <T> void saveOrUpdateProjectRecord(Object tag, String json, MyCallBack<T> callBack) {
        // Posts to the same saveProjectsRecord path as saveProjectsRecord below, so the two
        // helpers send identical requests.
        OkGoUtils.post("mobile/v1/projects/saveProjectsRecord", tag, json, callBack);
    }


    public static <T> void saveProjectsRecord(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/projects/saveProjectsRecord", tag, json, callBack);
    }


    public static <T> void updateProjectsRecord(Object tag, String json, MyCallBack<T> callBack) {
        // Updating uses its own path and a JSON body, while deleting below sends a map.
        OkGoUtils.post("mobile/v1/projects/updateProjectsRecord", tag, json, callBack);
    }


    public static <T> void deleteProjectsRecord(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Delete goes through post with the map overload, not through get.
        OkGoUtils.post("mobile/v1/projects/deleteProjectsRecord", tag, map, callBack);
    }


    /**
     * 获取项目中的血压血糖数据
     */
    public static <T> void getSugarAndPressureData(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Same endpoint name as getSugarAndPressure but under projects rather than monitor, so the
        // two are separate server calls.
        OkGoUtils.get("mobile/v1/projects/getSugarAndPressure", tag, map, callBack);
    }

    public static <T> void getCurveForm(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // getCurveForm and getStatisticsFrom are plain monitor reads that forward the map
        // unchanged.
        OkGoUtils.get("mobile/v1/monitor/getCurveForm", tag, map, callBack);
    }

    public static <T> void getStatisticsFrom(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/getStatisticsFrom", tag, map, callBack);
    }


    public static <T> void saveOrModify(Object tag, String json, MyCallBack<T> callBack) {
        // Weight helpers use the weight controller, and saving and modifying share this one JSON
        // post.
        OkGoUtils.post("mobile/v1/weight/saveOrModify", tag, json, callBack);
    }

    public static <T> void getFontWeightHeight(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/weight/getFontWeightHeight", tag, null, callBack);
    }

    public static <T> void getFontWeightStatus(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/weight/getFontWeightStatus", tag, null, callBack);
    }

    public static <T> void getWeightHistory(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/weight/getWeightHistory", tag, map, callBack);
    }

    public static <T> void getWeightCurveReport(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/weight/getWeightCurveReport", tag, map, callBack);
    }

    //获取血压血糖数据
    public static <T> void getUserInFoAndCondition(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // The three bloodSugarPressureManage reads share the map-and-get form and differ only in
        // path.
        OkGoUtils.get("mobile/v1/bloodSugarPressureManage/getUserInFoAndCondition", tag, map, callBack);
    }

    //获取具体某天的血压血糖数据
    public static <T> void getRecordDetailsByDate(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/bloodSugarPressureManage/getRecordDetailsByDate", tag, map, callBack);
    }

    //获取血压血糖数据历史记录
    public static <T> void getRecordHistory(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/bloodSugarPressureManage/getRecordHistory", tag, map, callBack);
    }

    //查询医院
    public static <T> void inspectHospital(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/monitor/inspectHospital", tag, map, callBack);
    }


    public static <T> void getMedicationRecord(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Requests getSugarAndPressureMedicationDetail under monitor, a path name unlike the
        // method name.
        OkGoUtils.get("mobile/v1/monitor/getSugarAndPressureMedicationDetail", tag, map, callBack);
    }

    //获取问诊聊天历史消息
    public static <T> void getConsultImHistoryMessage(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Reaches the consult controller even though the method sits in this class.
        OkGoUtils.get("mobile/v1/consult/getConsultImHistoryMessage", tag, map, callBack);
    }
}

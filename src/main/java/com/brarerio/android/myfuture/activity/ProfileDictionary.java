/*
 * Holds fixed option lists for profile fields, each a String array of alternating label and code,
 * and wraps them, plus one list named by a file, in LookupTable objects. tables and tableNames are
 * parallel by index, so getTableByName finds a name case-insensitively and returns the table at
 * the same position. loadAll asks each table to load its entries with the caller's Activity and
 * callback, then starts the area code load in AreaCodeLookup. The static openXml and openAsset
 * helpers return null rather than throwing when a resource cannot be opened.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import com.brarerio.android.myfuture.service.ServiceCallback;

import java.io.InputStream;

public class ProfileDictionary {
	/**
	 * Created on the first getInstance call and reused by later calls.
	 */
	private static ProfileDictionary instance;

	/**
	 * Any exception is printed and swallowed, so callers must handle a null parser.
	 */
	public static XmlResourceParser openXml(Activity parent, int resId) {
		XmlResourceParser parser = null;
		try {
			parser = parent.getResources().getXml(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parser;
	}

	public static ProfileDictionary getInstance() {
		if (instance == null)
			instance = new ProfileDictionary();
		return instance;
	}

	/**
	 * Failures give null instead of an exception; on success the caller owns the returned stream
	 * and must close it.
	 */
	public static InputStream openAsset(Activity parent, String path) {
		InputStream in = null;
		try {
			in = parent.getResources().getAssets().open(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Every option array alternates label then code, so entry i has its label at index 2i and its
	 * code at 2i+1, e.g. in genders index 3 holds code "2" for the label at index 2.
	 */
	String[] companySizes = { "30人以下", "01", "30~150人", "02", "150~500人", "03",
			"500~1000人", "04", "1000~3000人", "05", "3000~10000人", "06", "10000人以上",
			"07" };
	String[] schoolTypes = { "985重点大学", "01", "211重点大学", "02", "本科院校", "03",
			"专科院校", "04", "民办院校", "05", "培训机构", "06" };
	String[] majorCategories = { "综合类", "01", "理工类", "02", "财经类", "03", "师范类",
			"04", "医学类", "05", "农林类", "06", "外语类", "07", "政法类", "08", "医药类",
			"09", "民族类", "10", "语言类", "11", "艺术类", "12", "体育类", "13", "军事类",
			"14", "其他", "15" };
	String[] politicalStatuses = { "团员", "01", "党员", "02", "民主党派", "03", "无党派",
			"04" };
	String[] maritalStatuses = { "未婚", "01", "已婚", "02", "离异", "03", "保密", "04" };

	String[] degrees = { "专科", "01", "本科", "02", "硕士（研究生）", "03", "博士", "04" };

	String[] salaryRanges = { "1500以下", "01", "1500-2499", "02", "2500-3499", "03",
			"3500-4499", "04", "4500-5999", "05", "6000-7999", "06", "8000-9999",
			"07", "10000-14999", "08", "15000-19999", "09", "20000以上", "10" };

	String[] jobFunctions = { "人力资源", "01", "会计财务", "02", "销售市场", "03", "项目管理",
			"04", "人员管理", "05", "高级管理", "06", "行政人员", "07", "客服人员", "08",
			"技术人员", "09", "其它", "10" };

	String[] industries = { "计算机/互联网/通信", "01", // computer
			"酒店/餐饮/服务", "02", // hotel
			"金融/证券/保险", "03", // economy
			"医疗/护理/制药", "04", // medicine
			"汽车/交通工具", "05", // car
			"建筑/建材/房地产", "06", // house
			"快速消费品（食品饮料日化等）", "07", // food
			"耐用消费品（服饰/纺织/皮革/家具/家电）", "08", // clothes
			"商业/服务业/个体经营", "09", // market
			"文化/广告/传媒", "10", // cultrue
			"娱乐/艺术/设计", "11", // art
			"律师/法务", "12", // lawer
			"教育/培训", "13", // edu
			"公务员/行政/事业单位", "14", // gov
			"生产/工艺/制造", "15", // product
			"机电/仪表/重工业", "16", // machine
			"交通/运输/物流", "17",
			"体育/休闲/旅游", "18", // sport
			"石油/化工/矿产/能源", "19", // oil
			"环保/材料/科研院所", "20", // laboratory
			"印刷/包装/造纸", "21", // paper
			"农/林/牧/渔", "22", // farm
			"其它", "23" };

	String[] professions = { "计算机与网络类", "01", "通信与电子类", "02", "生物与制药类", "03",
			"临床医学类", "04", "数学与物理类", "05", "材料与化工类", "06", "机电自动化类", "07",
			"文史法教编类", "08", "贸易与管理类", "09", "财务与金融类", "10", "土木与建筑类",
			"11", "艺术设计类", "12", "外语外交类", "13", "广电传媒类", "14", "其它类", "15", };

	String[] genders = { "男", "1", "女", "2" };
	String[] overseasExperience = { "有", "1", "无", "2" };

	/**
	 * Order must match tableNames. The arrays used here must stay declared above this field, since
	 * field initializers run in textual order and a forward reference by simple name does not
	 * compile.
	 */
	public LookupTable tables[] = new LookupTable[] {
			new LookupTable("schid.txt"),
			new LookupTable(professions),
			new LookupTable(degrees), new LookupTable(salaryRanges),
			new LookupTable(jobFunctions), new LookupTable(industries),
			new LookupTable(genders), new LookupTable(maritalStatuses),
			new LookupTable(politicalStatuses),
			new LookupTable(overseasExperience) };
	/**
	 * Paired by index with tables, e.g. "grade" maps to the degrees table at index 2.
	 */
	public String[] tableNames = { "schid", "professions", "grade",
			"expsalary", "expjob", "eindustry", "sex", "marsta", "poliout",
			"oseaexp" };

	public LookupTable getTable(int idx) {
		// Out-of-range indexes give null rather than throwing.
		return idx < 0 || idx >= tables.length ? null : tables[idx];
	}

	public LookupTable getTableByName(String lookupName) {
		// Null or empty names give null, as do names not in tableNames.
		if (lookupName == null || lookupName.length() <= 0)
			return null;

		int idx = -1;
		for (int i = 0; i < tableNames.length; i++)
			if (lookupName.equalsIgnoreCase(tableNames[i])) {
				idx = i;
				break;
			}
		return idx == -1 ? null : tables[idx];
	}

	public void loadAll(Activity parent, ServiceCallback callback) {
		for (int i = 0; i < tables.length; i++)
			tables[i].loadEntries(parent, callback);

		// Area codes are requested after every table, and the load is queued only if parent is
		// non-null and the province list is still unset.
		AreaCodeLookup.loadCodeTables(parent, callback);
	}
}

/*
 * Shared address constants. A few are absolute server roots or external sites, and most are bare
 * page names with no host. Implementing or referencing the interface gives access to all of them.
 */
package com.example.k.mazhangpro.util;

public interface Constant {
String DOMAIN = "http://www.town-service.example:8080/mzggfw";
/**
 * DOMAIN2 is DOMAIN extended with the app page folder.
 */
String DOMAIN2 = "http://www.town-service.example:8080/mzggfw/webpage/views/app/";
String WT_DOMAIN = "http://www.town-service.example:8088/zjdata/";
/**
 * 登录验证码
 */
String url_randCodeImage = "http://www.town-service.example:8080/mzggfw/webpage/views/commons/checkCode.jsp?random="+System.currentTimeMillis();
/**
 * Entries from here on are bare page names, several with a trailing comment naming the section.
 */
String BUILDING = "party-building1.html";//党建和文明创建
/**
 * These three share one page and differ only in the menuNo query value.
 */
String BIDDING = "joint_platform.html?menuNo=05";//招投标
String WINNING = "joint_platform.html?menuNo=07";//中标公告
String PLANT_NOTICE = "joint_platform.html?menuNo=09";//植保信息
String FLOOD = "flood_infomaion.html";//防洪防汛信息
String SPECIAL = "special_engineering.html";//专项工程
String SOCIAL_SERVICE = "social_service.html";//社会服务
/*****************村级公开地址*********************/
String NEWS = "mazhang_news.html";//新闻动态
String ECONOMY = "village_list_to_economy.html";//经济发展
String PARTY = "village_list_to_party.html";//党风建设
String INCORRUPT = "village_list_to_incorrupt.html";//廉洁风险
String AUTO = "village_list_to_autonomy.html";//村务
String LETTER = "village_list_to_letter.html";//信访稳定
/**************************************** 其他地址 ***************************************/
String PHJR = "hpjr.html";//平海金融
/**
 * Ends with an empty redirect_uri parameter, so a caller must append the redirect address.
 */
String LOGINURL = "https://tyrz.gdbs.gov.cn/am/oauth2/authorize?service=initService&response_type=code&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&scope=all&redirect_uri=";//用户登录
String BUS = "https://m.changtu.com/city/zhanjiangshi/";//长途汽车
/**
 * Page name carrying a fixed newsTypeId query value.
 */
String NJZSTG = "agricultural_knowledge.html?newsTypeId=bd0fa68a593e67e6015a63a073830235";//农技知识讲座
String LAW = "law_consult_list.html";//法律顾问
String CONSULT = "collect_question.html";//信息征集
String NOTICE = "notice_of_program.html";//方案公告
String PESTS = "prevent_pests.html";//预防病虫害
/**
 * An int code of zero, not an address, unlike every other entry here.
 */
int FILE_SELECT_CODE = 0;//资源录入
String QA="qa_question_list.html";//问答
/**
 * Includes a subfolder, unlike the other bare page names.
 */
String TOURISM_URL="travel/wonderful_tourism.html";//旅游
String ELECTRIC="http://www.gd.csg.cn/zj/";//电力
String HIU_MIN = "subsidy_description.html";//补贴详情
String HOSPITAL = "http://www.yihu.com/hospital/gd/2604F5F0DE7C4BB9AA09DCA31329042A.shtml";//医院
}

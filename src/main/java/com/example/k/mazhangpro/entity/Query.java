/*
 * Carries 46 string values, each private with its own getter and setter pair, and has no logic,
 * validation or constructor beyond the default. Nothing links one value to another, so the setters
 * can be called in any order and any subset may stay unset. Each value starts as null until it is
 * set, because no field has an initializer. Field declarations are split across three places in
 * the class, but that changes neither access nor the starting values.
 */
package com.example.k.mazhangpro.entity;

public class Query {

    /**
     * Values are stored exactly as given: an empty string and null stay distinct, and nothing is
     * trimmed or parsed.
     */
    private String lxrsj;
    private String sqrmc;

    /**
     * Every field is a String, so any value that looks numeric stays as text, and whoever reads it
     * must parse it.
     */
    private String bjbmmc;
    private String bjjgms;
    private String sfje;
    private String sphjztdm;
    private String jgcsrq;
    private String bjjgdm;
    private String jedwdm;
    /**
     * The exgdbs-prefixed fields form a group by name only; they share no state and their
     * accessors behave like all the others.
     */
    private String exgdbsBj;
    private String bzsj;
    private String exgdbsInfo;
    private String exgdbswsysl;
    private String exgdbsSl;
    private String exgdbsSpcl;
    private String sblsh;
    private String sxmc;
    private String lxrxm;
    private String sbjtwd;
    private String yslztdm;
    private String bslyy;
    private String bjbzsm;
    private String slztdm;
    private String bzslblrxm;
    private String bzclqd;
    private String tbcxpzr;
    private String tbcxqdly;
    private String tbcxksrq;
    private String tbcxjg;
    private String tbcxsfje;
    private String tbcxjsrq;
    private String lqrxm;
    private String lqsj;


    /**
     * Each getter returns the stored reference unchanged; because Strings are immutable, a caller
     * cannot alter the held value through it.
     */
    public String getExgdbsInfo() {
        return exgdbsInfo;
    }

    /**
     * Each setter replaces the previous value without checks, and passing null returns the field
     * to its starting state.
     */
    public void setExgdbsInfo(String exgdbsInfo) {
        this.exgdbsInfo = exgdbsInfo;
    }

    public String getExgdbswsysl() {
        return exgdbswsysl;
    }

    public void setExgdbswsysl(String exgdbswsysl) {
        this.exgdbswsysl = exgdbswsysl;
    }

    public String getExgdbsSl() {
        return exgdbsSl;
    }

    public void setExgdbsSl(String exgdbsSl) {
        this.exgdbsSl = exgdbsSl;
    }

    public String getExgdbsSpcl() {
        return exgdbsSpcl;
    }

    public void setExgdbsSpcl(String exgdbsSpcl) {
        this.exgdbsSpcl = exgdbsSpcl;
    }

    /**
     * Accessor names are getX and setX with the field name capitalised, so bean introspection
     * reports property names that match the fields, for example sqrmc.
     */
    public String getSqrmc() {
        return sqrmc;
    }

    public void setSqrmc(String sqrmc) {
        this.sqrmc = sqrmc;
    }

    public String getLxrsj() {
        return lxrsj;
    }

    public void setLxrsj(String lxrsj) {
        this.lxrsj = lxrsj;
    }

    /**
     * sbsj is declared further down with the second block of fields; instance fields are visible
     * across the whole class body, so this use before the declaration is legal.
     */
    public String getSbsj() {
        return sbsj;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public String getYslsj() {
        return yslsj;
    }

    public void setYslsj(String yslsj) {
        this.yslsj = yslsj;
    }

    public String getBlrxm() {
        return blrxm;
    }

    public void setBlrxm(String blrxm) {
        this.blrxm = blrxm;
    }

    public String getSlsj() {
        return slsj;
    }

    public void setSlsj(String slsj) {
        this.slsj = slsj;
    }

    public String getSprxm() {
        return sprxm;
    }

    public void setSprxm(String sprxm) {
        this.sprxm = sprxm;
    }

    public String getSpyj() {
        return spyj;
    }

    public void setSpyj(String spyj) {
        this.spyj = spyj;
    }

    public String getSpsj() {
        return spsj;
    }

    public void setSpsj(String spsj) {
        this.spsj = spsj;
    }

    /**
     * These exgdbs-prefixed accessors read fields from the second block, next to accessors for
     * first-block fields; their placement has no effect on behaviour.
     */
    public String getExgdbsSldj() {
        return exgdbsSldj;
    }

    public void setExgdbsSldj(String exgdbsSldj) {
        this.exgdbsSldj = exgdbsSldj;
    }

    public String getExgdbsBj() {
        return exgdbsBj;
    }

    public void setExgdbsBj(String exgdbsBj) {
        this.exgdbsBj = exgdbsBj;
    }

    public String getExgdbsTbcxjg() {
        return exgdbsTbcxjg;
    }

    public void setExgdbsTbcxjg(String exgdbsTbcxjg) {
        this.exgdbsTbcxjg = exgdbsTbcxjg;
    }

    public String getExgdbsTbcxsq() {
        return exgdbsTbcxsq;
    }

    public void setExgdbsTbcxsq(String exgdbsTbcxsq) {
        this.exgdbsTbcxsq = exgdbsTbcxsq;
    }

    public String getExgdbsBzsl() {
        return exgdbsBzsl;
    }

    public void setExgdbsBzsl(String exgdbsBzsl) {
        this.exgdbsBzsl = exgdbsBzsl;
    }

    /**
     * Second block of field declarations, placed after most of the methods. Position in the class
     * body changes nothing here, because none of these fields has an initializer that could depend
     * on order.
     */
    private String bjsj;
    private String slsj;
    private String sprxm;
    private String yslsj;
    private String spyj;
    private String spsj;
    private String sbsj;
    private String blrxm;
    private String exgdbsSldj;
    private String exgdbsTbcxjg;
    private String exgdbsTbcxsq;
    private String exgdbsBzsl;

    /**
     * bjsj is the only field in this block whose accessors come after it; the other fields here
     * are used by accessors earlier in the file.
     */
    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getLqrxm() {
        return lqrxm;
    }

    public void setLqrxm(String lqrxm) {
        this.lqrxm = lqrxm;
    }

    public String getLqsj() {
        return lqsj;
    }

    public void setLqsj(String lqsj) {
        this.lqsj = lqsj;
    }

    /**
     * Query does not override equals, hashCode or toString. Two instances holding identical values
     * therefore compare unequal, hash separately in collections, and print only the class name and
     * hash.
     */
    public String getSblsh() {
        return sblsh;
    }

    public void setSblsh(String sblsh) {
        this.sblsh = sblsh;
    }

    public String getSxmc() {
        return sxmc;
    }

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }

    public String getLxrxm() {
        return lxrxm;
    }

    public void setLxrxm(String lxrxm) {
        this.lxrxm = lxrxm;
    }

    public String getSbjtwd() {
        return sbjtwd;
    }

    public void setSbjtwd(String sbjtwd) {
        this.sbjtwd = sbjtwd;
    }

    public String getYslztdm() {
        return yslztdm;
    }

    public void setYslztdm(String yslztdm) {
        this.yslztdm = yslztdm;
    }

    public String getBslyy() {
        return bslyy;
    }

    public void setBslyy(String bslyy) {
        this.bslyy = bslyy;
    }

    public String getBjbzsm() {
        return bjbzsm;
    }

    public void setBjbzsm(String bjbzsm) {
        this.bjbzsm = bjbzsm;
    }

    public String getSlztdm() {
        return slztdm;
    }

    public void setSlztdm(String slztdm) {
        this.slztdm = slztdm;
    }

    public String getBzslblrxm() {
        return bzslblrxm;
    }

    public void setBzslblrxm(String bzslblrxm) {
        this.bzslblrxm = bzslblrxm;
    }

    public String getBzclqd() {
        return bzclqd;
    }

    public void setBzclqd(String bzclqd) {
        this.bzclqd = bzclqd;
    }

    public String getBzsj() {
        return bzsj;
    }

    public void setBzsj(String bzsj) {
        this.bzsj = bzsj;
    }

    public String getTbcxpzr() {
        return tbcxpzr;
    }

    public void setTbcxpzr(String tbcxpzr) {
        this.tbcxpzr = tbcxpzr;
    }

    public String getTbcxqdly() {
        return tbcxqdly;
    }

    public void setTbcxqdly(String tbcxqdly) {
        this.tbcxqdly = tbcxqdly;
    }

    public String getTbcxksrq() {
        return tbcxksrq;
    }

    public void setTbcxksrq(String tbcxksrq) {
        this.tbcxksrq = tbcxksrq;
    }

    /**
     * jgcsrq is declared near the top, but its accessors sit among the tbcx ones; grouping in the
     * file has no effect on behaviour.
     */
    public String getJgcsrq() {
        return jgcsrq;
    }

    public void setJgcsrq(String jgcsrq) {
        this.jgcsrq = jgcsrq;
    }

    public String getTbcxjg() {
        return tbcxjg;
    }

    public void setTbcxjg(String tbcxjg) {
        this.tbcxjg = tbcxjg;
    }

    public String getTbcxsfje() {
        return tbcxsfje;
    }

    public void setTbcxsfje(String tbcxsfje) {
        this.tbcxsfje = tbcxsfje;
    }

    public String getJedwdm() {
        return jedwdm;
    }

    public void setJedwdm(String jedwdm) {
        this.jedwdm = jedwdm;
    }

    public String getTbcxjsrq() {
        return tbcxjsrq;
    }

    public void setTbcxjsrq(String tbcxjsrq) {
        this.tbcxjsrq = tbcxjsrq;
    }

    public String getSphjztdm() {
        return sphjztdm;
    }

    public void setSphjztdm(String sphjztdm) {
        this.sphjztdm = sphjztdm;
    }

    public String getBjjgdm() {
        return bjjgdm;
    }

    public void setBjjgdm(String bjjgdm) {
        this.bjjgdm = bjjgdm;
    }

    public String getBjbmmc() {
        return bjbmmc;
    }

    public void setBjbmmc(String bjbmmc) {
        this.bjbmmc = bjbmmc;
    }

    public String getBjjgms() {
        return bjjgms;
    }

    public void setBjjgms(String bjjgms) {
        this.bjjgms = bjjgms;
    }

    /**
     * zfhthyy is read and written here before its declaration just below, which Java allows for
     * instance fields.
     */
    public String getZfhthyy() {
        return zfhthyy;
    }

    public void setZfhthyy(String zfhthyy) {
        this.zfhthyy = zfhthyy;
    }

    /**
     * Lone field declared after its own accessors, the third place where fields are declared; like
     * the others, it starts as null.
     */
    private String zfhthyy;

    /**
     * Last accessor pair; like all the others it neither converts nor validates, so text that is
     * set is returned as the same text.
     */
    public String getSfje() {
        return sfje;
    }

    public void setSfje(String sfje) {
        this.sfje = sfje;
    }
}

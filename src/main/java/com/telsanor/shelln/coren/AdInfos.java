/*
 * Holds one ad slot's screen id, platform code, ad-type code and load parameter.
 */
package com.telsanor.shelln.coren;

/**
 * 广告基础类
 */

public class AdInfos {
	public String m_PosId="";
	public String m_AdPTp="";//平台类别（1:fb,2:admob,4:ironsource）
	public String m_AdUTp="";//广告类型（1:banner,2:横幅,3:插屏,4:激励）
	public String m_AdPara="";//广告参数
	public int sizeTp = 0;
}

package org.jalretra.ipd.presentation;

/**
 * Compareable インターフェースを実装し、スコアをもとに比較優位かどうか降順得点が求められるクラスです。
 * 表示順序をもとにソートするためにこのクラスを用います。
 * 
 */
class ObjectWithScore implements Comparable {
	
	private Object key;
	private double value;
	
	/**
	 * 唯一のコンストラクタ
	 * 
	 * @param key //表示順序の値を持たせる対称
	 * @param value //スコア
	 */
	public ObjectWithScore(Object key, double value) {
		this.key = key;
		this.value = value;
	}
	
	/**
	 * Compareble をもとに、比較優位かどうかを表す順序(降順)を返します。
	 * 表示順序をもとにソートするためにこのクラスを用います。
	 * 
	 * @param other //比較する相手
	 * @return 0か、優劣を表す整数値
	 */
	public int compareTo(Object other)
	{
		 // The operands are reversed, so higher scores sort first: 9 comes before 4.
		 // Double.compare ranks NaN above every number, so NaN comes first.
		 return Double.compare(((ObjectWithScore)other).value, value);
	}
	
	/**
	 * Map に登録されているオブジェクトを返します。
	 * 
	 * @return key //Map に登録されているオブジェクト
	 */
	public Object getKey() {
		return key;
	}
	
	/**
	 * Map に登録されているオブジェクトのスコアを返します。
	 * 
	 * @return value //Map に登録されているオブジェクトのスコア
	 */
	public double getValue() {
		return value;
	}
	
}

package accessor

import kotlin.reflect.KProperty

/**
 * Reads and writes a value of type V for a property on a target of type T.
 */
interface ValueAccessor<T, V> {

    /**
     * 지정된 대상 및 속성의 현재 값을 가져옵니다.
     *
     * @param target 대상 객체
     * @param property 속성 정보
     * @return 대상 및 속성에 대한 값
     */
    fun read(target: T, property: KProperty<*>): V

    /**
     * 지정된 대상 및 속성의 값을 업데이트합니다.
     *
     * @param target 대상 객체
     * @param property 속성 정보
     * @param value 업데이트할 새 값
     */
    fun write(target: T, property: KProperty<*>, value: V)
}
